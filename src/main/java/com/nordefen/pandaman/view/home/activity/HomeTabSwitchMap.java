package com.nordefen.pandaman.view.home.activity;

import com.nordefen.pandaman.enums.HomeTab;

/**
 * Maps each {@link HomeTab} ordinal to the case index used when switching over home tabs.
 */
public final class HomeTabSwitchMap {
    /**
     * Indexed by ordinal, so constants given no entry below keep the int default 0, which matches
     * no case.
     */
    public static final int[] TAB_CASES = new int[HomeTab.values().length];

    static {
        TAB_CASES[HomeTab.JYWZ.ordinal()] = 1;
        TAB_CASES[HomeTab.PGGJ.ordinal()] = 2;
        TAB_CASES[HomeTab.JQR.ordinal()] = 3;
        TAB_CASES[HomeTab.XMKF.ordinal()] = 4;
    }
}
