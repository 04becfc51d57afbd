package com.zenvonix.networklib.json;

import com.google.gson.annotations.Expose;
import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.google.gson.stream.JsonReader;

import java.lang.reflect.Type;
import java.util.List;

/**
 * Shared Gson access. Every helper except fromJsonLenient and normalizeJson uses the static gson
 * field, so its Expose exclusion rule applies to them.
 */
public class GsonUtils {

    private static Gson gson = new GsonBuilder()
            .setExclusionStrategies(new ExclusionStrategy() {
                @Override
                public boolean shouldSkipField(FieldAttributes field) {
                    return field.getAnnotation(Expose.class) != null;
                }

                @Override
                public boolean shouldSkipClass(Class<?> clazz) {
                    return clazz.getAnnotation(Expose.class) != null;
                }
            }).disableHtmlEscaping().create();


    public static Gson getGson() {

        // The field is assigned when the class loads, so ListSerializer is registered only if this
        // branch builds a replacement instance.
        if (gson == null) {
            GsonBuilder gsonBuilder = new GsonBuilder();
            // 注册数组转换器(数组属性添加双引号"")
            gsonBuilder.registerTypeAdapter(List.class, new ListSerializer());
            gson = gsonBuilder.create();
        }
        return gson;
    }

    public static <T> T fromJson(String params, Class<?> clzz)
            throws Exception {
        return (T) gson.fromJson(params, clzz);
    }

    public static <T> T fromJson(JsonReader reader, Class<?> clzz)
            throws Exception {
        return gson.fromJson(reader, clzz);
    }

    @SuppressWarnings("unchecked")
    public static <T> T fromJson(String strJson, Type t) throws Exception {
        Object obj = gson.fromJson(strJson, t);
        return (T) obj;
    }

    /**
     * This uses a new builder on every call, so the Expose exclusion of the shared instance does not
     * apply here.
     */
    public static <T> T fromJsonLenient(String strJson, Class<?> clzz)
            throws Exception {
        return (T) new GsonBuilder().setLenient().create().fromJson(strJson, clzz);
    }

    public static String toJson(Object obj) throws Exception {
        return gson.toJson(obj);
    }

    public static String normalizeJson(String json) {
        // This also uses a fresh builder. The input is parsed to a tree and written back out.
        Gson gson = new GsonBuilder().setPrettyPrinting().create();
        return gson.toJson((new JsonParser().parse(json)));
    }

    // 自定义转换器(数组属性添加双引号"")
    static class ListSerializer<T> implements JsonSerializer<List<T>> {

        /**
         * Each element is serialized with the shared gson, wrapped in quotes and prefixed by a
         * comma. substring(1) then drops the first comma. For [1, 2] this gives the string
         * primitive "[\"1\",\"2\"]". A null or empty list gives "[]", as a string rather than a
         * JSON array.
         */
        @Override
        public JsonElement serialize(List<T> t, Type type,
                                     JsonSerializationContext jsonSerializationContext) {

            StringBuilder sb = new StringBuilder();
            if (t != null && !t.isEmpty()) {
                for (T s : t) {
                    String js = gson.toJson(s);
                    sb.append(",\"").append(js).append("\"");
                }
            } else {
                sb.append(",");
            }
            return new JsonPrimitive("[" + sb.substring(1) + "]");
        }
    }

}
