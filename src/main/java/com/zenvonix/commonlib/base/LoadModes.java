/*
 * String constants compared with equals and switch. REFRESH and LOAD_MORE are the list load types,
 * and the other four select which gestures setRefreshMode enables.
 */
package com.zenvonix.commonlib.base;

public class LoadModes {
    public final static String REFRESH = "REFRESH";
    public final static String LOAD_MORE = "LOAD_MORE";
    public final static String ONLY_REFRESH = "ONLY_REFRESH";
    public final static String ONLY_LOADMORE = "ONLY_LOADMORE";
    public final static String BOTH_REFRESH = "BOTH_REFRESH";
    public final static String NONE_REFRESH = "NONE_REFRESH";

}
