package com.zenvonix.commonlib.util;

import java.math.BigDecimal;

public class NumberUtils {

    /**
     * Rounds half up to two decimal places, e.g. 1.005 gives 1.01.
     */
    public static double round(double value) {
        return new BigDecimal(String.valueOf(value)).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
    }
}
