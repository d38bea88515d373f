/*
 * Only RIGHT is assigned case 1, and every other ordinal stays 0. If RIGHT is absent at runtime,
 * the NoSuchFieldError is swallowed and the whole table stays 0.
 */
package com.dangdang.buy2.activities;

import com.dangdang.buy2.base.NormalActivity;

// Ordinal lookup table for switches over NormalActivity.Position
public final class NormalActivityModeMap {
    static final int[] $SwitchMap$com$dangdang$buy2$base$NormalActivity$Position = new int[NormalActivity.Position.values().length];

    static {
        try {
            $SwitchMap$com$dangdang$buy2$base$NormalActivity$Position[NormalActivity.Position.RIGHT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
    }
}
