/*
 * Lookup from each NormalActivity.Side ordinal to a case number: RIGHT maps to 1 and every other
 * side stays 0.
 */
package com.dangdang.business.image;

import com.dangdang.buy2.base.NormalActivity;

/**
 * 按 NormalActivity.Side 取值分派时使用的序号表
 */
public final class NormalActivityTypeMap{
	static final int[] $SwitchMap$com$dangdang$buy2$base$NormalActivity$Side = new int[NormalActivity.Side.values().length];

	static {
		try {
			$SwitchMap$com$dangdang$buy2$base$NormalActivity$Side[NormalActivity.Side.RIGHT.ordinal()] = 1;
		} catch (NoSuchFieldError e) {
		}
	}
}
