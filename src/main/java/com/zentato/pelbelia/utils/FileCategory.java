package com.zentato.pelbelia.utils;

/**
 * The kinds of phone files FileManagerScanner lists (the upload page's types).
 */
public enum FileCategory {
    ALL, IMAGE, VIDEO, AUDIO, DOCUMENT, ARCHIVE, UNKNOWN;

    /** The category of a file name by its extension. */
    public static FileCategory of(String name) {
        switch (FileTypeHelper.getFileTypeByExtension(name)) {
            case "image":
                return IMAGE;
            case "video":
                return VIDEO;
            case "audio":
                return AUDIO;
            case "document":
                return DOCUMENT;
            case "archive":
                return ARCHIVE;
            default:
                return UNKNOWN;
        }
    }
}
