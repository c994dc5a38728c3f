/*
 * Adds the list of data packs to the answer fields inherited from ResultBean; this class has only
 * getters, so its values come from whatever maps the reply onto it.
 */
package com.zentato.pelbelia.entity;

import com.zentato.pelbelia.data.source.http.bean.ResultBean;

import java.util.List;

/**
 * The answer of api/Payment/pelbeliaOrder: the data packs on sale (capacity in KB, prices).
 */
public class PelbeliaOrderEntity extends ResultBean {
    private List<DataDTO> data;

    public List<DataDTO> getData() {
        return data;
    }

    public static class DataDTO {
        private int type;
        /**
         * Prices stay strings as received and must be parsed before any arithmetic.
         */
        private String price;
        private String original_price;
        /**
         * Held as a long because a pack over about 2 TB, counted in KB, would not fit in an int.
         */
        private long capacity;

        public int getType() {
            return type;
        }

        public String getPrice() {
            return price;
        }

        public String getOriginal_price() {
            return original_price;
        }

        public long getCapacity() {
            return capacity;
        }
    }
}
