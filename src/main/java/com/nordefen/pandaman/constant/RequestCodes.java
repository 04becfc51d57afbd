/*
 * Integer request codes shared across screens, in three groups: 1 to 9, 16 to 21 and 4097 to 4104.
 * Each constant's name matches its own value.
 */
package com.nordefen.pandaman.constant;

/**
 * <pre>
 *@function
 * 全局请求码。
 * </pre>
 */
public class RequestCodes {

    public static final int code1 = 1;
    public static final int code2 = 2;
    public static final int code3 = 3;
    public static final int code4 = 4;
    public static final int code5 = 5;
    public static final int code6 = 6;
    public static final int code7 = 7;
    public static final int code8 = 8;
    public static final int code9 = 9;

    public static final int code16 = 16;
    public static final int code17 = 17;
    public static final int code18 = 18;
    public static final int code19 = 19;
    public static final int code20 = 20;
    public static final int code21 = 21;

    /**
     * This group starts at 0x1001, so none of its codes collides with the small ones above.
     */
    public static final int code4097 = 4097;
    public static final int code4098 = 4098;
    public static final int code4099 = 4099;
    public static final int code4100 = 4100;
    public static final int code4101 = 4101;
    public static final int code4102 = 4102;
    public static final int code4103 = 4103;
    public static final int code4104 = 4104;

}
