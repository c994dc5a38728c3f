package com.zentato.pelbelia.data.source.http.bean;

import java.util.List;

/**
 * The answer of api/v2.guide/getClass: the idea categories (names in Chinese and English, and the
 * type that api/v2.guide/list takes).
 */
public class NewIdeaTypeBean extends ResultBean {
    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {
        private List<ListDTO> list;

        public List<ListDTO> getList() {
            return list;
        }

        public static class ListDTO {
            private String name;
            private String name_en;
            private int type;

            public String getName() {
                return name;
            }

            public String getName_en() {
                return name_en;
            }

            public int getType() {
                return type;
            }
        }
    }
}
