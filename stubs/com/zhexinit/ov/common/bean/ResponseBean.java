package com.zhexinit.ov.common.bean;

/**
 * Stand-in for the private com.zhexinit.ov.common library: the reply envelope of the backend API,
 * {"code": 0, "msg": "ok", "data": ...}; code 0 is success, any other code is a server error.
 */
public class ResponseBean<T> {
    private int code;
    private String msg;
    private T data;

    public int getCode() { return code; }
    public void setCode(int code) { this.code = code; }
    public String getMsg() { return msg; }
    public void setMsg(String msg) { this.msg = msg; }
    public T getData() { return data; }
    public void setData(T data) { this.data = data; }
}
