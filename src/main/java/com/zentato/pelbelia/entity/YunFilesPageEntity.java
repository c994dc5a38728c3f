package com.zentato.pelbelia.entity;

/**
 * A page of a folder over the wide-area link (/yun/filesByPage).
 */
public class YunFilesPageEntity extends FilesPageEntity<YunFilesPageEntity.FilelistDTO> {
    public static class FilelistDTO extends RootFileEntity {
    }
}
