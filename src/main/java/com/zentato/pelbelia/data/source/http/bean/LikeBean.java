package com.zentato.pelbelia.data.source.http.bean;

/**
 * The answer of square/Square/handleLike (only its envelope is read: the item toggles its like
 * itself).
 */
public class LikeBean extends ResultBean {
}
