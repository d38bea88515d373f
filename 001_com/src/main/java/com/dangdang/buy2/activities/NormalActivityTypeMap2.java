/*
 * Lookup table mapping NormalActivity.ButtonPosition ordinals to switch case numbers; only RIGHT
 * is mapped, to 1, and every other position stays 0.
 */
package com.dangdang.buy2.activities;

import com.dangdang.buy2.base.NormalActivity;

/**
 * NormalActivity.ButtonPosition 的 switch 映射表
 * 
 */
public final class NormalActivityTypeMap2 {

    static final int[] $SwitchMap$com$dangdang$buy2$base$NormalActivity$ButtonPosition = new int[NormalActivity.ButtonPosition.values().length];

    static {
        try {
            $SwitchMap$com$dangdang$buy2$base$NormalActivity$ButtonPosition[NormalActivity.ButtonPosition.RIGHT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
            // 枚举中没有该常量时忽略
        }
    }
}
