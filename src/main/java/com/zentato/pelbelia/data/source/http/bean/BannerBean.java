package com.zentato.pelbelia.data.source.http.bean;

/**
 * The answer of api/no_auth/getBanners (only its envelope is read).
 */
public class BannerBean extends ResultBean {
}
