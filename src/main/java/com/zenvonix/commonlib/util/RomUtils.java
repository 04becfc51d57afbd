/*
 * Identifies the device's vendor ROM and its version by reading system properties through the
 * getprop shell command, then keeps both in static fields so later calls skip the probing. Every
 * is-check and both getters go through isRom, which does the detection on first use and afterwards
 * only compares the cached name. Anything that matches no known marker is reported by its
 * upper-cased manufacturer name.
 */
package com.zenvonix.commonlib.util;

import android.os.Build;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class RomUtils {

    public static final String ROM_MIUI = "MIUI";
    public static final String ROM_EMUI = "EMUI";
    public static final String ROM_FLYME = "FLYME";
    public static final String ROM_OPPO = "OPPO";
    public static final String ROM_SMARTISAN = "SMARTISAN";
    public static final String ROM_VIVO = "VIVO";
    public static final String ROM_QIKU = "QIKU";

    private static final String PROP_MIUI_VERSION = "ro.miui.ui.version.name";
    private static final String PROP_EMUI_VERSION = "ro.build.version.emui";
    private static final String PROP_OPPO_VERSION = "ro.build.version.opporom";
    private static final String PROP_SMARTISAN_VERSION = "ro.smartisan.version";
    private static final String PROP_VIVO_VERSION = "ro.vivo.os.version";

    /**
     * Cached detection results, both null until isRom first probes the device and both set by that
     * probe.
     */
    private static String name;
    private static String version;

    public static boolean isEmui() {
        return isRom(ROM_EMUI);
    }

    public static boolean isMiui() {
        return isRom(ROM_MIUI);
    }

    public static boolean isVivo() {
        return isRom(ROM_VIVO);
    }

    public static boolean isOppo() {
        return isRom(ROM_OPPO);
    }

    public static boolean isFlyme() {
        return isRom(ROM_FLYME);
    }

    public static boolean isQiku() {
        // The fallback name is the upper-cased manufacturer, so a device whose manufacturer reads
        // 360 also counts here.
        return isRom(ROM_QIKU) || isRom("360");
    }

    public static boolean isSmartisan() {
        return isRom(ROM_SMARTISAN);
    }

    public static String getName() {
        if (name == null) {
            // The empty name matches nothing; the call is made only to fill the cache.
            isRom("");
        }
        return name;
    }

    /**
     * @return 返回Rom的系统版本，其他Rom返回unknown
     */
    public static String getVersion() {
        if (version == null) {
            isRom("");
        }
        return version;
    }

    public static boolean isRom(String romName) {
        if (name != null) {
            return name.equals(romName);
        }

        // Properties are probed in a fixed order and the first non-empty one wins, so a device
        // that exposes more than one marker is reported as the earlier ROM.
        version = getSystemProperty(PROP_MIUI_VERSION);
        if (!TextUtils.isEmpty(version)) {
            name = ROM_MIUI;
        } else {
            version = getSystemProperty(PROP_EMUI_VERSION);
            if (!TextUtils.isEmpty(version)) {
                name = ROM_EMUI;
            } else {
                version = getSystemProperty(PROP_OPPO_VERSION);
                if (!TextUtils.isEmpty(version)) {
                    name = ROM_OPPO;
                } else {
                    version = getSystemProperty(PROP_VIVO_VERSION);
                    if (!TextUtils.isEmpty(version)) {
                        name = ROM_VIVO;
                    } else {
                        version = getSystemProperty(PROP_SMARTISAN_VERSION);
                        if (!TextUtils.isEmpty(version)) {
                            name = ROM_SMARTISAN;
                        } else {
                            // Flyme is detected from the build display string, which then also
                            // serves as the version. Failing that, the version becomes unknown and
                            // the name falls back to the manufacturer.
                            version = Build.DISPLAY;
                            if (version.toUpperCase().contains(ROM_FLYME)) {
                                name = ROM_FLYME;
                            } else {
                                version = "unknown";
                                name = Build.MANUFACTURER.toUpperCase();
                            }
                        }
                    }
                }
            }
        }
        return name.equals(romName);
    }

    public static String getSystemProperty(String propName) {
        String line;
        BufferedReader input = null;
        try {
            // Runs getprop in a child process and keeps only the first line of its output. An I/O
            // failure returns null, and callers treat null and empty alike through
            // TextUtils.isEmpty.
            Process p = Runtime.getRuntime().exec("getprop " + propName);
            input = new BufferedReader(new InputStreamReader(p.getInputStream()), 1024);
            line = input.readLine();
            input.close();
        } catch (IOException ex) {
            return null;
        } finally {
            if (input != null) {
                try {
                    input.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }

            }
        }
        return line;
    }
}
