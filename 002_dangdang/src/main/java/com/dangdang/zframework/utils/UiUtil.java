package com.dangdang.zframework.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Small helpers of the framework's screens: sizes in dip and short messages.
 */
public final class UiUtil {

	private UiUtil() {
	}

	/** The pixels of the given dip on this screen, rounded. */
	public static int dip2px(Context context, float dip) {
		return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
	}

	public static void showToast(Context context, int resId) {
		Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
	}

	public static void showToast(Context context, String text) {
		Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
	}
}
