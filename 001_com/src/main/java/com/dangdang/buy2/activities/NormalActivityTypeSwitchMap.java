package com.dangdang.buy2.activities;

import com.dangdang.buy2.base.NormalActivity;

/**
 * Ordinal lookup used by switches over {@link NormalActivity.TitleOperateSide}.
 */
public final class NormalActivityTypeSwitchMap {

    static final int[] $SwitchMap$com$dangdang$buy2$base$NormalActivity$TitleSide =
            new int[NormalActivity.TitleOperateSide.values().length];

    static {
        // Only RIGHT gets 1. Every other ordinal stays 0 and falls through to the switch's default
        // branch.
        try {
            $SwitchMap$com$dangdang$buy2$base$NormalActivity$TitleSide[NormalActivity.TitleOperateSide.RIGHT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
            // constant missing at runtime, leave the entry unset
        }
    }
}
