/*
 * Lookup table for switching on NormalActivity.Position: each constant's ordinal maps to a case
 * number, RIGHT to 1 and the rest to 0.
 */
package com.dangdang.buy2.activities;

import com.dangdang.buy2.base.NormalActivity;

public final class NormalActivitySwitchMap4 {
    static final int[] $SwitchMap$com$dangdang$buy2$base$NormalActivity$Position = new int[NormalActivity.Position.values().length];

    static {
        try {
            $SwitchMap$com$dangdang$buy2$base$NormalActivity$Position[NormalActivity.Position.RIGHT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
    }
}
