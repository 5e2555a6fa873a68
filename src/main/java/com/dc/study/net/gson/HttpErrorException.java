package com.dc.study.net.gson;

/**
 * A failed request with the server's code and message (HttpCallBack.onFailure reports it).
 */
public class HttpErrorException extends RuntimeException {
    private final int errCode;
    private final String errMsg;

    public HttpErrorException(int errCode, String errMsg) {
        super(errMsg);
        this.errCode = errCode;
        this.errMsg = errMsg;
    }

    public int getErrCode() {
        return errCode;
    }

    public String getErrMsg() {
        return errMsg;
    }
}
