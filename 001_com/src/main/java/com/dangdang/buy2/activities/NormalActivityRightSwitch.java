/*
 * Maps Direction ordinals to switch case numbers: RIGHT maps to 1, and every other constant stays
 * 0.
 */
package com.dangdang.buy2.activities;

import com.dangdang.buy2.base.NormalActivity;

/** Switch case indices for {@link NormalActivity.Direction} constants. */
public final class NormalActivityRightSwitch {

    static final int[] DIRECTION_SWITCH_MAP = new int[NormalActivity.Direction.values().length];

    static {
        // If RIGHT is missing at run time, the NoSuchFieldError is swallowed so the class still
        // loads.
        try {
            DIRECTION_SWITCH_MAP[NormalActivity.Direction.RIGHT.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
    }
}
