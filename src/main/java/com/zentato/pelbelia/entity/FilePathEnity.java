package com.zentato.pelbelia.entity;

import java.util.List;

/**
 * Reply of /api/face/getDakaSavePath: for each recorded video the path its check-in output is
 * written to.
 */
public class FilePathEnity {
    private List<ItemsDTO> items;

    public List<ItemsDTO> getItems() {
        return items;
    }

    public static class ItemsDTO {
        private String video;
        private String output;

        public String getVideo() {
            return video;
        }

        public String getOutput() {
            return output;
        }
    }
}
