package com.dangdang.buy2.activities;

import com.dangdang.buy2.base.NormalActivity;

public final class NormalActivitySideSwitchMap {
	// Maps each side's ordinal to its switch case index.
	static final int[] sideOrdinals = new int[NormalActivity.Side.values().length];

	static {
		// Catching NoSuchFieldError keeps class init alive if RIGHT is missing. Unmapped sides
		// stay 0.
		try {
			sideOrdinals[NormalActivity.Side.RIGHT.ordinal()] = 1;
		} catch (NoSuchFieldError e) {}
	}
}
