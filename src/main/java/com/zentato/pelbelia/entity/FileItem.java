/*
 * Immutable record of one scanned phone file. The constructor sets all five final fields, and the
 * getters only read them, so an instance can be shared freely after it is built.
 */
package com.zentato.pelbelia.entity;

import com.zentato.pelbelia.utils.FileCategory;

/**
 * A phone file found by FileManagerScanner.
 */
public class FileItem {
    private final String name;
    private final String path;
    private final long size;
    private final long lastModified;
    private final FileCategory category;

    /**
     * Stores its arguments as given; nothing is validated, so a null name, path or category passes
     * straight through.
     */
    public FileItem(String name, String path, long size, long lastModified, FileCategory category) {
        this.name = name;
        this.path = path;
        this.size = size;
        this.lastModified = lastModified;
        this.category = category;
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }

    public long getSize() {
        return size;
    }

    public long getLastModified() {
        return lastModified;
    }

    public FileCategory getCategory() {
        return category;
    }
}
