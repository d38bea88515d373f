/*
 * Returns the system status bar height in pixels by reading the platform dimension resource
 * "status_bar_height", or 0 when no such resource is found. ViewPagerBottomSheetDialog subtracts
 * this value from the display height to size its sheet.
 */
package com.dangdang.core.ui.bottomsheet;

import android.content.Context;
import android.content.res.Resources;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class StatusBarUtils2 {

  //hotpatch placeholder
  public static ChangeQuickRedirect changeQuickRedirect;

  public static int getStatusBarHeight(Context context) {
    //hotpatch placeholder
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 28826, new Class[]{Context.class}, int.class);
    if (proxy.isSupported) {
      return (int) proxy.result;

    }
    int result = 0;
    Resources resources = context.getResources();
    int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
    // getIdentifier returns 0 for an unknown name, so this check leaves the result at 0 instead of
    // letting the pixel-size lookup fail.
    if (resourceId > 0) {
      result = resources.getDimensionPixelSize(resourceId);
    }
    return result;
  }
}
