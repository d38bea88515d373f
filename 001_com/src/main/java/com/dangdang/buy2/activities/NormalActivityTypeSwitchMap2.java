/*
 * A lookup table from NormalActivity.Position ordinals to switch case numbers. Only RIGHT maps to
 * 1; every other ordinal stays 0.
 */
package com.dangdang.buy2.activities;

import com.dangdang.buy2.base.NormalActivity;

public final class NormalActivityTypeSwitchMap2 {
    static final int[] $SwitchMap$com$dangdang$buy2$base$NormalActivity$Position = new int[NormalActivity.Position.values().length];

    static {
        // Catching NoSuchFieldError lets the class load even if the enum has no RIGHT constant at
        // runtime.
        try {
            $SwitchMap$com$dangdang$buy2$base$NormalActivity$Position[NormalActivity.Position.RIGHT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
    }
}
