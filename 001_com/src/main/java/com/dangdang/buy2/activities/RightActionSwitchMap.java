/*
 * Holds a lookup table used to switch on NormalActivity.Position. Only RIGHT receives a case index
 * (1); every other position stays 0.
 */
package com.dangdang.buy2.activities;

import com.dangdang.buy2.base.NormalActivity;

// Maps NormalActivity.Position ordinals to switch case indexes.
public final class RightActionSwitchMap {
    static final int[] $SwitchMap$com$dangdang$buy2$base$NormalActivity$Position = new int[NormalActivity.Position.values().length];

    static {
        // NoSuchFieldError is swallowed, so the table still loads if RIGHT is absent at run time.
        try {
            $SwitchMap$com$dangdang$buy2$base$NormalActivity$Position[NormalActivity.Position.RIGHT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
    }
}
