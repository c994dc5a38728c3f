package com.zentato.pelbelia.data.source.http;

import com.zentato.pelbelia.data.source.http.bean.ResultBean;
import com.zentato.pelbelia.utils.ToastUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A cloud answer: onSuccess with the bean when the call went through and the bean's code is 200;
 * onError with the code and message of a refused call; onFailure when the call did not get an
 * answer (by default handed to onError).
 */
public abstract class ResponseCallback<T> implements Callback<T> {
    public static final int SUCCESS = 200;

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        T body = response.body();
        if (!response.isSuccessful() || body == null) {
            onError(String.valueOf(response.code()), response.message());
        } else if (body instanceof ResultBean && ((ResultBean) body).getCode() != SUCCESS) {
            onError(String.valueOf(((ResultBean) body).getCode()), ((ResultBean) body).getMsg());
        } else {
            onSuccess(body);
        }
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        onFailure("-1", String.valueOf(t.getMessage()));
    }

    protected abstract void onSuccess(T data);

    protected void onError(String errorCode, String errorMessage) {
        ToastUtils.showShort(errorMessage);
    }

    protected void onFailure(String errorCode, String errorMessage) {
        onError(errorCode, errorMessage);
    }
}
