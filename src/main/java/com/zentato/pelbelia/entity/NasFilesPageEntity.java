package com.zentato.pelbelia.entity;

import java.util.List;

/**
 * A page of a device folder (/api/nas/filesv2ByPage).
 */
public class NasFilesPageEntity {
    private List<NasDiskFileItem> filelist;
    private int currentPage;
    private int totalPage;

    public List<NasDiskFileItem> getFilelist() {
        return filelist;
    }

    public void setFilelist(List<NasDiskFileItem> filelist) {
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
