/*
 * Parses colour strings into packed ints and returns the caller's default instead of throwing. The
 * second method splices an alpha hex prefix in after the leading '#' before parsing.
 */
package com.dangdang.core.util;

import android.graphics.Color;
import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class ColorParser {
	public static ChangeQuickRedirect changeQuickRedirect;

	public static int parseColor(String colorString, int defaultColor) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{colorString, defaultColor}, null, changeQuickRedirect, true, 29660, new Class[]{String.class, Integer.TYPE}, Integer.TYPE);
		if (!result.isSupported) {
			// Null or empty input returns the default without calling Color.parseColor.
			if (TextUtils.isEmpty(colorString)) {
				return defaultColor;
			}
			try {
				// Color.parseColor throws for unknown formats; the catch turns that into the
				// default.
				return Color.parseColor(colorString);
			} catch (Exception e) {
				return defaultColor;
			}
		}
		return ((Integer) result.result).intValue();
	}

	public static int parseColorWithAlpha(String colorString, String alphaHex, int defaultColor) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{colorString, alphaHex, defaultColor}, null, changeQuickRedirect, true, 29661, new Class[]{String.class, String.class, Integer.TYPE}, Integer.TYPE);
		if (result.isSupported) {
			return ((Integer) result.result).intValue();
		} else if (TextUtils.isEmpty(colorString)) {
			return defaultColor;
		} else {
			try {
				if (colorString.startsWith("#")) {
					// For example, "#FF0000" with alphaHex "80" becomes "#80FF0000", which is
					// parsed as AARRGGBB. An input that already has eight hex digits becomes ten
					// digits, fails to parse and falls back to the default.
					String colorWithAlpha = "#" + alphaHex + colorString.substring(1, colorString.length());
					return Color.parseColor(colorWithAlpha);
				} else {
					// Input without a leading '#', such as a colour name, returns the default.
					return defaultColor;
				}
			} catch (Exception e) {
				return defaultColor;
			}
		}
	}

	public ColorParser() {
	}
}
