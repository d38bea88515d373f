/*
 * Blends two packed ARGB colours for an animator. Each of the four 8-bit channels is interpolated
 * on its own, and the channels are then repacked into one int. PatchProxy is asked first, and a
 * supported patch result replaces the local computation.
 */
package com.dangdang.core.util;

import android.animation.TypeEvaluator;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class ArgbEvaluator implements TypeEvaluator {
	public static ChangeQuickRedirect changeQuickRedirect;

	@Override
	public final Object evaluate(float fraction, Object startValue, Object endValue) {
		Integer startInt = (Integer) startValue;
		Integer endInt = (Integer) endValue;
		PatchProxyResult result = PatchProxy.proxy(new Object[]{Float.valueOf(fraction), startInt, endInt}, this, changeQuickRedirect, false, 29508, new Class[]{float.class, Integer.class, Integer.class}, Integer.class);
		if (!result.isSupported) {
			int startA = (startInt >>> 24) & 255;
			int startR = (startInt >> 16) & 255;
			int startG = (startInt >> 8) & 255;
			// Each channel is start plus (end minus start) times fraction, and the int cast
			// truncates toward zero. For example, start 0xFF000000, end 0xFFFFFFFF and fraction
			// 0.5 keep alpha at 255 and give 127 for red, green and blue, which is 0xFF7F7F7F.
			return ((startA + ((int) ((((endInt >>> 24) & 255) - startA) * fraction))) << 24) | ((startR + ((int) ((((endInt >> 16) & 255) - startR) * fraction))) << 16) | ((startG + ((int) ((((endInt >> 8) & 255) - startG) * fraction))) << 8) | ((startInt & 255) + ((int) (((endInt & 255) - (startInt & 255)) * fraction)));
		}
		return (Integer) result.result;
	}
}
