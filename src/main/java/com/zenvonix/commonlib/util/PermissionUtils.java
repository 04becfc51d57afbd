/*
 * Wraps the blankj PermissionUtils request chain so callers only pass plain callback interfaces.
 * The public entry point forwards to one internal method, which sets up the rationale, result
 * callback and theme and then starts the request. Results arrive through the library's
 * FullCallback and go to the caller's optional callbacks, and permanent denials reach
 * DeniedForeverHandler first.
 */
package com.zenvonix.commonlib.util;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;

import com.blankj.utilcode.util.UtilsTransActivity;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ScreenUtils;

import java.util.List;

public class PermissionUtils {

    public static void requestPermissions(Context context, PermissionGrantedCallback granted, PermissionDeniedCallback denied, String... permissions) {
        requestPermissionsInternal(context, granted, denied, permissions);
    }

    /**
     * Grant-only variant. Passing null for the denial callback is allowed because the result
     * handler checks both callbacks for null.
     */
    private static void requestPermissions(Context context, PermissionGrantedCallback granted, String... permissions) {
        requestPermissionsInternal(context, granted, null, permissions);
    }

    private static void requestPermissionsInternal(Context context, final PermissionGrantedCallback granted, final PermissionDeniedCallback denied, String... permissions) {
        com.blankj.utilcode.util.PermissionUtils.permission(permissions)
                .rationale(new com.blankj.utilcode.util.PermissionUtils.OnRationaleListener() {
                    @Override
                    public void rationale(@NonNull UtilsTransActivity activity, @NonNull com.blankj.utilcode.util.PermissionUtils.OnRationaleListener.ShouldRequest callback) {
                        // Whenever the library asks about a rationale, the request is repeated at
                        // once and no explanation is shown to the user.
                        callback.again(true);
                    }
                })
                .callback(new com.blankj.utilcode.util.PermissionUtils.FullCallback() {
                    @Override
                    public void onGranted(List<String> granted_list) {
                        if (granted != null) {
                            granted.onPermissionGranted();
                        }
                        LogUtils.v(granted_list);
                    }

                    @Override
                    public void onDenied(List<String> deniedForever, List<String> deniedList) {
                        // Permanent denials go to the shared handler before the caller's denial
                        // callback runs, and this happens even when the caller supplied no
                        // callback.
                        if (!deniedForever.isEmpty()) {
                            DeniedForeverHandler.onPermissionDeniedForever();
                        }
                        if (denied != null) {
                            denied.onPermissionDenied();
                        }
                        LogUtils.v(deniedForever, deniedList);
                    }
                })
                .theme(new com.blankj.utilcode.util.PermissionUtils.ThemeCallback() {
                    @Override
                    public void onActivityCreate(Activity activity) {
                        // Makes the library's request activity full screen as it is created.
                        ScreenUtils.setFullScreen(activity);
                    }
                })
                .request();

    }

    public interface PermissionGrantedCallback {
        void onPermissionGranted();
    }

    public interface PermissionDeniedCallback {
        void onPermissionDenied();
    }
}
