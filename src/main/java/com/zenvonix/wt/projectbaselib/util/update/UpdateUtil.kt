/*
 * Checks a server for a newer app version and shows the update dialog. The companion's init must
 * run first, because it stores the URL that updateDiy needs. updateDiy requests storage
 * permission, creates the download folder and turns the response JSON into an UpdateAppBean. It
 * also saves the date of each automatic prompt, so optional updates are offered at most once a
 * day.
 */
package com.zenvonix.wt.projectbaselib.util.update

import android.os.Environment
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.AppUtils
import com.zenvonix.commonlib.util.PermissionUtils
import com.vector.a.b_2
import com.vector.a.f_2
import com.vector.update_app.UpdateAppBean
import com.vector.update_app.UpdateAppManager
import org.json.JSONObject
import java.io.File
import java.text.SimpleDateFormat
import java.util.HashMap
import java.util.Locale

/**
 * 用于APP自定义更新逻辑
 */
class UpdateUtil {


    /**
     * Stores the date of the last automatic prompt under the key "date".
     */
    private val spUtil = SPUtils.getInstance("update")

    /**
     * userClick marks a manual check: it shows a toast when there is no update and ignores the
     * daily limit.
     */
    fun updateDiy(userClick: Boolean = false) {
        //申请权限
        try {
            PermissionUtils.requestPermissions(
                ActivityUtils.getTopActivity(), PermissionGrantedHandler,
                PermissionDeniedHandler, "STORAGE"
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // There is nothing to check until init has stored a URL.
        if (updateUrl.isEmpty()) return
        // Formatted as yyyy-MM-dd so it compares directly with the stored date string.
        val today = TimeUtils.date2String(TimeUtils.getNowDate(), SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()))

        val sdCardDir = Environment.getExternalStorageDirectory()
        val savePath = "${sdCardDir.absolutePath}/shop"

        FileUtils.createOrExistsDir(File(savePath))

        //版本更新
        val map = HashMap<String, String>()
        val manager = f_2.a(ActivityUtils.getTopActivity(), updateUrl, UpdateHttpClient()) {
            setPost(true)
            setParams(map)
            setTargetPath(savePath)
        }
        try {
            val update = b_2()
            update.parseJson { r ->
                LogUtils.d("版本更新:$r")
                val data = JSONObject(r).optJSONObject("data")
                val mustUpdate = data.optInt("minVersionCode", 0) > AppUtils.getAppVersionCode()
                val hasNewVersion = (data.optInt("versionCode", 0) > AppUtils.getAppVersionCode())
                // Example: installed 6, minVersionCode 5, versionCode 7 gives no forced update but
                // a newer version, which is shown if the user clicked or the stored date differs
                // from today.
                val showUpdate = mustUpdate || (hasNewVersion && (userClick || spUtil.getString("date") != today))
                val builder = UpdateAppBean().setUpdate(if (showUpdate) "Yes" else "No")
                    .setNewVersion(data.optString("versionName"))
                    .setApkFileUrl(data.optString("url"))
                    .setUpdateLog(data.optString("tip"))
                    .setConstraint(mustUpdate)

                builder
            }
            update.noNewApp {
                if (userClick) ToastUtils.showShort("当前已是最新版本")
            }
            update.onBefore(EmptyAction)
            update.hasNewApp { _: UpdateAppBean, updateAppManager: UpdateAppManager ->
                updateAppManager.showDialogFragment()
                // Only automatic checks record today, so a manual check does not stop a later
                // automatic prompt that day.
                if (!userClick) spUtil.put("date", today)
            }
            manager.checkNewApp(update)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    companion object {

        private var updateUtil: UpdateUtil? = null
        private var updateUrl = ""

        /**
         * Only the first call creates the instance and keeps its URL; later calls return that
         * instance and ignore their argument.
         */
        @JvmName("setUpdateInfoUrl") fun init(url: String): UpdateUtil {
            if (updateUtil == null) {
                updateUtil = UpdateUtil()
                updateUrl = url
            }
            return updateUtil!!

        }
    }

}
