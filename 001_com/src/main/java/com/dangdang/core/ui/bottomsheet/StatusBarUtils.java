/*
 * Returns the status bar height in pixels from the platform's dimension resource, or 0 when that
 * resource is absent; a supported patch result is returned instead.
 */
package com.dangdang.core.ui.bottomsheet;

import android.content.Context;
import android.content.res.Resources;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class StatusBarUtils {
	public static ChangeQuickRedirect changeQuickRedirect;

	public static int getStatusBarHeight(Context context){
		PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 24568, new Class[]{Context.class}, Integer.TYPE);
		if (result.isSupported) {
			return ((Integer) result.result).intValue();
		}
		int result1 = 0;
		Resources resources = context.getResources();
		int  resourceId = resources.getIdentifier("status_bar_height","dimen","android");
		// getIdentifier yields 0 for a missing resource, so this check leaves the height at 0
		// rather than reading an invalid id.
		if (resourceId > 0){
			result1 = resources.getDimensionPixelSize(resourceId);
		}
		return result1;
	}
}
