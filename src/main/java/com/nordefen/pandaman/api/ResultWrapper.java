/*
 * Plain holder pairing a token string with a payload of any type; both start null and are set
 * independently.
 */
package com.nordefen.pandaman.api;

public class ResultWrapper<T> {
    private String token;
    private T data;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
