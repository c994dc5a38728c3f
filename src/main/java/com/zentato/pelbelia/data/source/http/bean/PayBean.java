package com.zentato.pelbelia.data.source.http.bean;

/**
 * The answer of api/Payment/alipayUrl: data.url is the order string handed to Alipay.
 */
public class PayBean extends ResultBean {
    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {
        private String url;

        public String getUrl() {
            return url;
        }
    }
}
