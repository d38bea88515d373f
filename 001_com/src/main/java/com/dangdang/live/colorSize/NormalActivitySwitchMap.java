/*
 * Lookup table from NormalActivity.Position to small case numbers, filled once when the class
 * loads.
 */
package com.dangdang.live.colorSize;

import com.dangdang.buy2.base.NormalActivity;

public final class NormalActivitySwitchMap {
    // Maps NormalActivity.Position constants to switch case indexes
    static final int[] $SwitchMap$com$dangdang$buy2$base$NormalActivity$Position = new int[NormalActivity.Position.values().length];

    static {
        // Only RIGHT gets 1; other positions stay 0, and a missing RIGHT constant is ignored.
        try {
            $SwitchMap$com$dangdang$buy2$base$NormalActivity$Position[NormalActivity.Position.RIGHT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
    }
}
