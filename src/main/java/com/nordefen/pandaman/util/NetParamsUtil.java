/*
 * Builds a one-entry parameter map whose "request" value is a JSON-serialised ResultWrapper, and
 * copies text to the system clipboard.
 */
package com.nordefen.pandaman.util;

import android.content.ClipboardManager;
import android.content.Context;

import com.zenvonix.networklib.json.GsonUtils;
import com.nordefen.pandaman.api.ResultWrapper;

import java.util.HashMap;
import java.util.Map;

public class NetParamsUtil {


    /**
     * The object is serialised to JSON and stored as a string inside the wrapper, so it is encoded
     * twice; a null object leaves data unset. Any exception yields null, so callers must check the
     * result.
     */
    public static Map<String, Object> buildRequestParams(Object object) {
        ResultWrapper resultRegister = new ResultWrapper();
        try {
            resultRegister.setToken("");
            if (object != null) {
                resultRegister.setData(GsonUtils.toJson(object));
            }
            Map<String, Object> params = new HashMap<>();
            params.put("request", GsonUtils.toJson(resultRegister));
            return params;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static void copyToClipboard(Context context, String bankAccount) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setText(bankAccount);
    }
}
