/*
 * Returns the height in pixels of the bottom navigation bar, with a device-specific path for one
 * manufacturer and a general path through framework resources. getStatusBarNavigationHeight tries
 * the device path first and falls back to getNavigationBarHeightFromResources, which returns 0
 * whenever the bar is absent or cannot be looked up.
 */
package com.dangdang.utils;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.provider.Settings;
import android.util.AttributeSet;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * 厂商兼容
 *
 */
public final class StatusBarUtils {

	public static ChangeQuickRedirect patchRedirect;

	public static int getStatusBarNavigationHeight(Context context) {
		PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context}, null, patchRedirect, true, 39060, new Class[]{Context.class}, Integer.TYPE);
		if (proxy.isSupported) {
			return ((Integer) proxy.result).intValue();
		}
		boolean isMeizu = Build.MANUFACTURER.equals("Meizu");
		// This setting is read on every device, before the manufacturer check; a value of 1 means
		// the smart bar hides itself, so its height is reported as 0.
		boolean smartBarAutoHide = Settings.System.getInt(context.getContentResolver(), "mz_smartbar_auto_hide", 0) == 1;
		if (isMeizu) {
			if (smartBarAutoHide) {
				return 0;
			}
			try {
				// Reads a resource id from the internal framework dimen class by reflection; any
				// failure, such as a missing field, falls back to the general lookup.
				Class<?> localClass = Class.forName("com.android.internal.R$dimen");
				Object o = localClass.newInstance();
				int mzNaviHeightRes = Integer.parseInt(localClass.getField("mz_action_button_min_height").get(o).toString());
				return context.getResources().getDimensionPixelSize(mzNaviHeightRes);
			} catch (Throwable t) {
				return getNavigationBarHeightFromResources(context);
			}
		} else {
			return getNavigationBarHeightFromResources(context);
		}
	}

	private static int getNavigationBarHeightFromResources(Context context) {
		PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context}, null, patchRedirect, true, 39061, new Class[]{Context.class}, Integer.TYPE);
		if (proxy.isSupported) {
			return ((Integer) proxy.result).intValue();
		}
		try {
			Resources resources = context.getResources();
			// getIdentifier returns 0 for an unknown name, hence the id > 0 checks; a height is
			// only reported when the framework says a navigation bar is shown.
			int id = resources.getIdentifier("config_showNavigationBar", "bool", "android");
			if (id > 0) {
				boolean hasNav = resources.getBoolean(id);
				if (hasNav) {
					id = resources.getIdentifier("navigation_bar_height", "dimen", "android");
					if (id > 0) {
						return resources.getDimensionPixelSize(id);
					}
				}
			}
		} catch (Throwable throwable) {
			throwable.printStackTrace();
		}
		return 0;
	}
	public static class StatusBarView extends View {

		public StatusBarView(Context context, AttributeSet attrs) {
			super(context, attrs);
		}

	}

}
