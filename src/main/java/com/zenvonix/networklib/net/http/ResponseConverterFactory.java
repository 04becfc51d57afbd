/*
 * Retrofit converter factory that shares one Gson between both directions: every response type is
 * handled by GsonResponseBodyConverter, and every request body is serialized to JSON. The
 * no-argument create() builds a default Gson.
 */
package com.zenvonix.networklib.net.http;

import com.google.gson.Gson;

import retrofit2.Converter;
import retrofit2.Retrofit;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

public class ResponseConverterFactory extends Converter.Factory {


    public static ResponseConverterFactory create() {
        return create(new Gson());
    }

    public static ResponseConverterFactory create(Gson gson) {
        return new ResponseConverterFactory(gson);
    }

    private final Gson gson;

    private ResponseConverterFactory(Gson gson) {
        // A null Gson fails here instead of later, inside a conversion.
        if (gson == null) {
            throw new NullPointerException("gson == null");
        }
        this.gson = gson;
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // Annotations and the Retrofit instance are ignored, so every declared type gets the
        // envelope-checking converter.
        return new GsonResponseBodyConverter<>(gson, type);
    }

    /**
     * A body that is not already a RequestBody is written as JSON.
     */
    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type,
                                           Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        // The declared parameter type, not the value's runtime class, is passed to toJson, so
        // generic element types are written as declared.
        return value -> RequestBody.create(MediaType.parse("application/json; charset=UTF-8"), gson.toJson(value, type));
    }
}
