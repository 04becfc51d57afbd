package com.zenvonix.commonlib.util;

import android.text.TextUtils;

import com.blankj.utilcode.util.StringUtils;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class MultipartUtils {
    /**
     * A null file gives a null part. Otherwise the whole file is sent under the part name
     * "avatar".
     */
    public static MultipartBody.Part createAvatarPart(File file) {
        if (file == null) {
            return null;
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("avatar", file.getName(), requestBody);
        return body;
    }

    public static MultipartBody.Part createFilePart(File file, String s) {
        if (file == null) {
            // A null file still yields a "file" part, with an empty filename and the fixed body
            // "2".
            RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), "2");
            MultipartBody.Part body = MultipartBody.Part.createFormData("file", "", requestBody);
            return body;
        }

        // A null or empty part name falls back to "file".
        if (TextUtils.isEmpty(s)) {
            s = "file";
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part body = MultipartBody.Part.createFormData(s, file.getName(), requestBody);
        return body;
    }

    public static MultipartBody.Part createDefaultFilePart(File file) {
        return MultipartUtils.createFilePart(file, "");
    }

    public static MultipartBody.Part createImagePart(File img) {
        if (img == null) {
            return null;
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), img);
        // Every part built here uses the same field name, imgs[].
        MultipartBody.Part body = MultipartBody.Part.createFormData("imgs[]", img.getName(), requestBody);
        return body;
    }

    public static Map<String, RequestBody> buildFormMap(Object form) {
        return objectToFormMap(form, "");
    }


    /**
     * Walks only the fields declared on the runtime class, not inherited ones. Null fields are
     * skipped, and the others are sent via toString with the field name as the key. A HashMap does
     * not keep field order.
     */
    public static Map<String, RequestBody> objectToFormMap(Object datas, String token) {
        Map<String, RequestBody> map = new HashMap<>();
        Field[] flds = datas.getClass().getDeclaredFields();
        for (Field fld : flds) {
            fld.setAccessible(true);
            try {
                if (fld.get(datas) != null) {
                    map.put(fld.getName(), toTextBody(fld.get(datas).toString()));
                }
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
        return map;
    }

    private static RequestBody toTextBody(String value) {
        return RequestBody.create(MediaType.parse("multipart/form-data"), value);
    }




    /**
     * Same field walk as objectToFormMap, but producing plain text parts.
     */
    public static ArrayList<MultipartBody.Part> buildFormParts(Object datas, String token) {
        ArrayList<MultipartBody.Part> bodies = new ArrayList<MultipartBody.Part>();
        Field[] flds = datas.getClass().getDeclaredFields();
        for (Field fld : flds) {
            fld.setAccessible(true);
            try {
                if (fld.get(datas) != null) {
                    MultipartBody.Part part = createTextPart(
                            fld.getName(), fld.get(datas).toString());
                    bodies.add(part);
                }
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
        // A token is appended after the object's fields only when StringUtils.isEmpty rejects it as empty.
        if (!StringUtils.isEmpty(token)) {
            MultipartBody.Part part = createTextPart("token", token);
            bodies.add(part);
        }
        return bodies;
    }

    private static MultipartBody.Part createTextPart(String name, String value) {
        return MultipartBody.Part.createFormData(name, value);
    }
}
