/*
 * Service that starts the X5 web engine through QbSdk when it is created: it calls
 * initX5Environment with a callback whose two methods do nothing, then calls preInit only when
 * isTbsCoreInited reports the core is not yet ready. It supports no binding, as onBind returns
 * null.
 */
package com.zenvonix.wt.projectbaselib.util;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.tencent.smtt.sdk.QbSdk;

public class PreLoadX5Service extends Service {
    QbSdk.PreInitCallback  preInitCallback = new QbSdk.PreInitCallback() {
        @Override
        public void onViewInitFinished(boolean b) {

        }

        @Override
        public void onCoreInitFinished() {

        }
    };
    @Override
    public void onCreate() {
        super.onCreate();
        initX5Environment();
        preInitTbs();

    }

    private void initX5Environment() {
        QbSdk.initX5Environment(getApplicationContext(), preInitCallback);

    }
    private void preInitTbs(){
        if (!QbSdk.isTbsCoreInited()) {
            QbSdk.preInit(getApplicationContext(), null);
        }
    }


    @io.reactivex.annotations.Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
