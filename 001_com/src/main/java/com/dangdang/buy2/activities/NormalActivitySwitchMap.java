/*
 * Holds a lookup table sized to the number of NormalActivity.Position values and indexed by
 * ordinal. Only RIGHT is set, to 1. Every other ordinal stays 0.
 */
package com.dangdang.buy2.activities;

import com.dangdang.buy2.base.NormalActivity;

// Maps NormalActivity.Position constants to switch case indices.
public final class NormalActivitySwitchMap {
    static final int[] $SwitchMap$com$dangdang$buy2$base$NormalActivity$Position = new int[NormalActivity.Position.values().length];

    static {
        // If RIGHT does not exist at run time, the error is swallowed and the table entry is left
        // unset.
        try {
            $SwitchMap$com$dangdang$buy2$base$NormalActivity$Position[NormalActivity.Position.RIGHT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
    }
}
