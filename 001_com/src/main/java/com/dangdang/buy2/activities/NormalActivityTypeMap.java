package com.dangdang.buy2.activities;

import com.dangdang.buy2.base.NormalActivity;

/**
 * Switch lookup table for NormalActivity.Position: RIGHT maps to 1 and every other ordinal stays
 * 0.
 */
public final class NormalActivityTypeMap {
	static final int[] $SwitchMap$com$dangdang$buy2$base$NormalActivity$Position = new int[NormalActivity.Position.values().length];

	static {
		try {
			$SwitchMap$com$dangdang$buy2$base$NormalActivity$Position[NormalActivity.Position.RIGHT.ordinal()] = 1;
		} catch (NoSuchFieldError e) {
			// the constant is missing from the enum at runtime
		}
	}
}
