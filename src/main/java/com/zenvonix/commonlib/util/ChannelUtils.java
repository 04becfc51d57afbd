/*
 * Reads an app channel name from the installed APK and caches it. getChannelOrDefault checks a
 * static in-memory value first, then scans the APK's META-INF entries. A value that is found is
 * also written to the default SharedPreferences together with the current version code. A miss
 * leaves cachedChannel empty, so each later call scans the APK again, and the fallback value is
 * returned without being cached.
 */
package com.zenvonix.commonlib.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import java.io.IOException;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * 获取渠道号
 */
public class ChannelUtils {

    /**
     * 渠道号在apk中及本地存储中的key
     */
    private static final String CHANNEL_KEY = "ydhchannel";
    /**
     * 保存在{@link SharedPreferences}中的渠道号对应版本号的key
     */
    private static final String CHANNEL_VERSION_KEY = "ydhchannel_version";

    /**
     * 内存缓存中的渠道号
     */
    private static String cachedChannel;

    /**
     * 获取渠道号，获取不到时返回空字符串
     */
    public static String getChannel(Context context) {
        return getChannelOrDefault(context, "");
    }


    /**
     * 获取渠道号，获取不到时返回默认值
     */
    public static String getChannelOrDefault(Context context, String defaultChannel) {
        //优先从内存中获取
        if (!TextUtils.isEmpty(cachedChannel)) return cachedChannel;
        //再从apk文件中获取
        cachedChannel = readChannelFromApk(context, CHANNEL_KEY);
        if (!TextUtils.isEmpty(cachedChannel)) {
            saveChannel(context, cachedChannel);//获取到后保存到本地存储中
            return cachedChannel;
        }
        return defaultChannel;
    }


    /**
     * 从apk的META-INF中读取渠道号
     *
     * @param context    上下文
     * @param channelKey 渠道号的在apk中保存的key
     * @return 渠道号，读取不到时返回空字符串
     */
    private static String readChannelFromApk(Context context, String channelKey) {
        //从apk包中获取
        ApplicationInfo appinfo = context.getApplicationInfo();
        // sourceDir is the path of the installed APK file, which is opened directly as a zip
        // archive.
        String sourceDir = appinfo.sourceDir;
        //注意这里：默认放在meta-inf/里， 所以需要再拼接一下
        String key = "META-INF/" + channelKey;
        String ret = "";
        ZipFile zipfile = null;
        try {
            zipfile = new ZipFile(sourceDir);
            Enumeration<?> entries = zipfile.entries();
            // The first entry whose full name starts with the key wins. ret keeps the whole entry
            // name, including the META-INF/ prefix.
            while (entries.hasMoreElements()) {
                ZipEntry entry = ((ZipEntry) entries.nextElement());
                String entryName = entry.getName();
                if (entryName.startsWith(key)) {
                    ret = entryName;
                    break;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (zipfile != null) {
                try {
                    zipfile.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        // The channel is everything after the first underscore. META-INF/ydhchannel_abc splits
        // into META-INF/ydhchannel and abc, and the substring after that first part and its
        // underscore is abc. Later underscores are kept, so META-INF/ydhchannel_a_b gives a_b. No
        // underscore, or no matching entry, gives an empty string.
        String[] split = ret.split("_");
        if (split != null && split.length >= 2) {
            return ret.substring(split[0].length() + 1);
        }

        return "";
    }

    /**
     * 保存到本地
     */
    private static void saveChannel(Context context, String channel) {
        // commit writes synchronously, so the call returns only after the channel and version code
        // are stored.
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(CHANNEL_KEY, channel);
        editor.putInt(CHANNEL_VERSION_KEY, getVersionCode(context));
        editor.commit();
    }

    /**
     * 从本地读取(从SharedPreferences中读取，版本号)
     *
     * @return 成功，则返回渠道号，失败返回空字符串
     */
    private static String loadSavedChannel(Context context) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        int version = getVersionCode(context);

        if (version == -1) return "";

        //保存渠道号时的版本号
        int patchVersion = preferences.getInt(CHANNEL_VERSION_KEY, -1);
        //没有保存过版本号
        if (patchVersion == -1) {
            return "";
        }
        //保存时的版本与当前apk的版本不一致，视为无效
        if (version != patchVersion) {
            return "";
        }

        //版本一致，则从sharedPreference中取
        return preferences.getString(CHANNEL_KEY, "");
    }


    /**
     * 获取对应的versionCode
     */
    private static int getVersionCode(Context context) {
        try {
            // Returns -1 when the package cannot be found.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * 判断是否属于某个渠道的，例如Baidu
     */
    public static boolean isChannel(Context context, String targetChannel) {
        // targetChannel must be non-null. When no channel was found, it is compared against an
        // empty string.
        String channel = ChannelUtils.getChannel(context);
        return targetChannel.equals(channel);
    }

}
