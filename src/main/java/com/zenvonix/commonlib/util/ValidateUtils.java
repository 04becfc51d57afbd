package com.zenvonix.commonlib.util;

import android.text.TextUtils;

public class ValidateUtils {

    /**
     * True for a phone number that can't be one: empty or null (what an empty field gives), shorter
     * than 11 characters, or not starting with 1.
     */
    public static boolean isInvalidPhone(String phone) {
        return TextUtils.isEmpty(phone) || phone.length() < 11 || !phone.startsWith("1");
    }
}
