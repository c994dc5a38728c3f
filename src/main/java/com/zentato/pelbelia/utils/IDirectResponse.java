/*
 * Callback contract that delivers either a success payload or a mvvmhabit BaseResponse error.
 */
package com.zentato.pelbelia.utils;

import me.goldze.mvvmhabit.http.BaseResponse;

public interface IDirectResponse<T> {
    void onSuccess(T data);
    void onFailure(BaseResponse<T> error);
}
