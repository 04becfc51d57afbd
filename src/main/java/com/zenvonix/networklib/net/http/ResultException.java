package com.zenvonix.networklib.net.http;

/**
 * A reply the server did not answer with success (or whose body did not parse), with the code and
 * message of its envelope.
 */
public class ResultException extends RuntimeException {
    private final int errCode;
    private final String msg;

    public ResultException(int errCode, String msg) {
        super(msg);
        this.errCode = errCode;
        this.msg = msg;
    }

    public int getErrCode() {
        return errCode;
    }

    public String getMsg() {
        return msg;
    }
}
