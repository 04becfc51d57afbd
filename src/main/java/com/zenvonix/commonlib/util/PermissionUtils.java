package com.zenvonix.commonlib.util;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;

import com.blankj.utilcode.util.UtilsTransActivity;
import com.blankj.utilcode.util.al;
import com.blankj.utilcode.util.as;
import com.blankj.utilcode.util.bc;

import java.util.List;

public class PermissionUtils {

    public static void requestPermissions(Context context, PermissionGrantedCallback granted, PermissionDeniedCallback denied, String... permissions) {
        requestPermissionsInternal(context, granted, denied, permissions);
    }

    private static void requestPermissions(Context context, PermissionGrantedCallback granted, String... permissions) {
        requestPermissionsInternal(context, granted, null, permissions);
    }

    private static void requestPermissionsInternal(Context context, final PermissionGrantedCallback granted, final PermissionDeniedCallback denied, String... permissions) {
        as.f(permissions)
                .a(new as.c_2() {
                    @Override
                    public void a(@NonNull UtilsTransActivity activity, @NonNull as.c_2.a_2 callback) {
                        callback.ak(true);
                    }
                })
                .a(new as.a_2() {
                    @Override
                    public void n(List<String> granted_list) {
                        // granted may be null because the public overload passes it through as
                        // given.
                        if (granted != null) {
                            granted.onPermissionGranted();
                        }
                        al.s(granted_list);
                    }

                    @Override
                    public void d(List<String> deniedForever, List<String> deniedList) {
                        // The forever-denied handler runs before the denied callback, and only
                        // when that list is non-empty; the denied callback runs in both cases.
                        if (!deniedForever.isEmpty()) {
                            NoContract.onPermissionDeniedForever();
                        }
                        // denied is null when the private two-callback overload is used.
                        if (denied != null) {
                            denied.onPermissionDenied();
                        }
                        al.s(deniedForever, deniedList);
                    }
                })
                .a(new as.g_2() {
                    @Override
                    public void onActivityCreate(Activity activity) {
                        bc.C(activity);
                    }
                })
                .la();

    }

    /**
     * Callbacks get no permission list, only the outcome.
     */
    public interface PermissionGrantedCallback {
        void onPermissionGranted();
    }

    public interface PermissionDeniedCallback {
        void onPermissionDenied();
    }
}
