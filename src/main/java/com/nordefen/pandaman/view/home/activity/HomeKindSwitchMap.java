package com.nordefen.pandaman.view.home.activity;

import com.nordefen.pandaman.enums.HomeKind;

/**
 * Maps each {@link HomeKind} ordinal to the case index used when switching over home kinds.
 */
public final class HomeKindSwitchMap {
    /**
     * Only YY and CJG get cases; any other HomeKind ordinal stays 0.
     */
    public static final int[] KIND_CASES = new int[HomeKind.values().length];

    static {
        KIND_CASES[HomeKind.YY.ordinal()] = 1;
        KIND_CASES[HomeKind.CJG.ordinal()] = 2;
    }
}
