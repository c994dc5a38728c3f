package com.zentato.pelbelia.data.source.http;

import com.zentato.pelbelia.app.AppApplication;
import com.zentato.pelbelia.data.source.http.bean.ResultBean;
import com.zentato.pelbelia.utils.ToastUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A cloud answer: onSuccess with the bean when the call went through and the bean's code is 200;
 * onError with the code and message of a refused call (401: the login expired, which is told
 * first); onFailure when the call did not get an answer (by default handed to onError).
 */
public abstract class ResponseCallback<T> implements Callback<T> {
    public static final int SUCCESS = 200;
    /** The cloud's answer to a call whose login token it no longer knows. */
    public static final int TOKEN_INVALID = 401;

    /** Whether the last call reached the cloud (null before the first); the app is told on a change. */
    private static Boolean cloudReached;

    private static synchronized void reached(boolean reached) {
        if (cloudReached == null || cloudReached != reached) {
            cloudReached = reached;
            AppApplication.setIsTAOCloudConnect(reached);
        }
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        reached(true);
        T body = response.body();
        if (!response.isSuccessful() || body == null) {
            onError(String.valueOf(response.code()), response.message());
        } else if (body instanceof ResultBean && ((ResultBean) body).getCode() != SUCCESS) {
            if (((ResultBean) body).getCode() == TOKEN_INVALID) {
                AppApplication.showLoginTokenExpire();
            }
            onError(String.valueOf(((ResultBean) body).getCode()), ((ResultBean) body).getMsg());
        } else {
            onSuccess(body);
        }
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        reached(false);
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
