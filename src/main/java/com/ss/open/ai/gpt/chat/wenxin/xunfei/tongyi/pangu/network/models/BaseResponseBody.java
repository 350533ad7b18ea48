package com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.network.models;

/**
 * Every answer of the backend: a status (200 and 600 are success), a message, the data, and on
 * login the token pair.
 */
public class BaseResponseBody<T> {
    private int status;
    private String msg;
    private T data;
    private String token;
    private String refreshToken;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }

    public String getToken() {
        return token;
    }

    public String getRefreshToken() {
        return refreshToken;
    }
}
