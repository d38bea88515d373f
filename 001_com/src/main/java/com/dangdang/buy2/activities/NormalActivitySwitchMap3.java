/*
 * Holds the ordinal lookup table used by a switch over NormalActivity.Side. Only RIGHT is mapped,
 * to case 1, and every other side's slot stays 0.
 */
package com.dangdang.buy2.activities;

import com.dangdang.buy2.base.NormalActivity;

public final class NormalActivitySwitchMap3 {
	// Maps NormalActivity.Side constants to switch case indices
	static final int[] $SwitchMap$com$dangdang$buy2$base$NormalActivity$Side = new int[NormalActivity.Side.values().length];

	static {
		try {
			$SwitchMap$com$dangdang$buy2$base$NormalActivity$Side[NormalActivity.Side.RIGHT.ordinal()] = 1;
		} catch (NoSuchFieldError e) {
		}
	}
}
