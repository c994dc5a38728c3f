// Stands in for MVVMHabit (me.goldze.mvvmhabit): the envelope of a cloud answer, {"code", "msg",
// "data"}, read by Gson. This app's cloud answers a text code ("SUCCEED" on success, see HttpUtils).
package me.goldze.mvvmhabit.http;

public class BaseResponse<T> {
    private String code;
    private String msg;
    private T data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
