package com.zhexinit.ov.common.model;

/** Stand-in for the private com.zhexinit.ov.common library: a server result code with its message. */
public interface IResultEnum {
    int getCode();

    String getMessage();
}
