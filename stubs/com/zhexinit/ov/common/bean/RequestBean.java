package com.zhexinit.ov.common.bean;

/**
 * Stand-in for the private com.zhexinit.ov.common library: the request envelope of the backend API.
 * Every Retrofit method posts one as its JSON body: {"reqId": "...", "param": ...}.
 */
public class RequestBean<T> {
    private String reqId;
    private T param;

    public String getReqId() { return reqId; }
    public void setReqId(String reqId) { this.reqId = reqId; }
    public T getParam() { return param; }
    public void setParam(T param) { this.param = param; }
}
