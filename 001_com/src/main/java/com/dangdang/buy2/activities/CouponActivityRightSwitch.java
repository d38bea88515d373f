package com.dangdang.buy2.activities;

import com.dangdang.buy2.base.NormalActivity;

/**
 * Maps TitleOperateSide ordinals to switch labels. Only RIGHT gets label 1; every other side stays 0.
 */
public final class CouponActivityRightSwitch {
    static final int[] $SwitchMap$com$dangdang$buy2$base$NormalActivity$TitleSide = new int[NormalActivity.TitleOperateSide.values().length];

    static {
        try {
            $SwitchMap$com$dangdang$buy2$base$NormalActivity$TitleSide[NormalActivity.TitleOperateSide.RIGHT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
    }
}
