package com.zentato.pelbelia.entity;

import java.util.List;

/**
 * An entry of /api/nas/dirFiles: a folder's whole tree, folders carrying their entries in fileVos.
 */
public class DirFilesEntity extends RootFileEntity {
    private List<DirFilesEntity> fileVos;

    public List<DirFilesEntity> getFileVos() {
        return fileVos;
    }

    public void setFileVos(List<DirFilesEntity> fileVos) {
        this.fileVos = fileVos;
    }
}
