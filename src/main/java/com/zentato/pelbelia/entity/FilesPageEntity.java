/*
 * Generic page of a listing. filelist carries one page of entries, and currentPage together with
 * totalPage lets a caller tell whether another page is left to request.
 */
package com.zentato.pelbelia.entity;

import java.util.List;

/**
 * A page of a folder's entries, as the paged listings answer (NasFilesPageEntity, YunFilesPageEntity).
 */
public class FilesPageEntity<T> {
    /**
     * Null until it is set or filled from the answer.
     */
    private List<T> filelist;
    private int currentPage;
    private int totalPage;

    public List<T> getFilelist() {
        return filelist;
    }

    public void setFilelist(List<T> filelist) {
        this.filelist = filelist;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }
}
