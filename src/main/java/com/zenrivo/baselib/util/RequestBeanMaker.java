package com.zenrivo.baselib.util;

import com.zhexinit.ov.common.bean.RequestBean;

import java.util.UUID;

/** Makes the request envelope of every backend call, with a fresh request id. */
public class RequestBeanMaker {
    public static <T> RequestBean<T> getRequestBean() {
        RequestBean<T> bean = new RequestBean<>();
        bean.setReqId(UUID.randomUUID().toString());
        return bean;
    }
}
