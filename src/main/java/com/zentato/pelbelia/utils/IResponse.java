/*
 * Callback contract that delivers either a success payload or the app's ApiResponse error.
 */
package com.zentato.pelbelia.utils;

import com.zentato.pelbelia.entity.ApiResponse;

public interface IResponse<T> {
    void onSuccess(T data);
    void onFailure(ApiResponse<T> error);
}
