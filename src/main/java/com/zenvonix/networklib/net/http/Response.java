/*
 * Envelope parsed from each response body; code decides success, and the msg accessors read and
 * write the status field.
 */
package com.zenvonix.networklib.net.http;

public class Response {
    public String status;
    public Integer code;

    public String getMsg() {
        return status;
    }

    public void setMsg(String msg) {
        this.status = msg;
    }

    public Integer getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }
}
