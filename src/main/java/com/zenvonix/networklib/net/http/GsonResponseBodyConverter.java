/*
 * Turns a response body into the requested type with Gson, after first reading it as a Response
 * envelope to get its code and status text. Only an envelope code of exactly 200 lets the body be
 * parsed as the target type; a missing or other code throws ResultException carrying the
 * envelope's code and status.
 */
package com.zenvonix.networklib.net.http;

import com.google.gson.Gson;

import retrofit2.Converter;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import org.json.JSONObject;

public class GsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {
    private final Gson gson;
    private final Type type;

    public GsonResponseBodyConverter(Gson gson, Type type) {
        this.gson = gson;
        this.type = type;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        // The body is read once into a String, since the same text is parsed more than once below.
        String response = value.string();
        Response baseResponse = gson.fromJson(response, Response.class);
        if (baseResponse == null) {
            throw new IOException("Empty response body");
        }
        
        if(baseResponse.code != null && baseResponse.code.intValue()==200){
            try {
                if (type instanceof NullBean) {
                    JSONObject jsonObject = new JSONObject(response);
                    jsonObject.put("data", new NullBean());
                    return gson.fromJson(jsonObject.toString(), type);
                }
                return gson.fromJson(response, type);
            } catch (Exception e) {
                throw new ResultException(404, baseResponse.getMsg());
            }
        }else{
            Response baseResponses = gson.fromJson(response, Response.class);
            throw new ResultException(baseResponses.getCode() == null ? baseResponses.code : baseResponses.getCode(), baseResponses.getMsg());
        }
    }

}
