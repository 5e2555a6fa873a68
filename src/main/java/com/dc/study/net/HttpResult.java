/*
 * Wraps each server reply in a numeric status code, a message, a total count and a typed payload,
 * all readable only through getters.
 */
package com.dc.study.net;

/**
 * Server envelope: {"code":10200,"message":"...","total":0,"data":...}.
 */
public class HttpResult<T> {
    private int code;
    private String message;
    private int total;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public int getTotal() {
        return total;
    }

    public T getData() {
        return data;
    }
}
