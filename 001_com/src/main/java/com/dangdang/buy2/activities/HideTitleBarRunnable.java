/*
 * Hides the settlement page's title bar at the request of its JavaScript bridge object: run() logs
 * event 9997 for the activity's page and then sets the title bar to View.GONE.
 */
package com.dangdang.buy2.activities;

import android.view.View;

import com.dangdang.core.log.DebugLog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 隐藏标题栏
 */
public final class HideTitleBarRunnable implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**持有主Activity的SettleJSObj**/
    final SettleH5Activity.SettleJSObj jsObj;

    HideTitleBarRunnable(SettleH5Activity.SettleJSObj jSObj) {
        this.jsObj = jSObj;
    }

    @Override
    public final void run() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5390, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        DebugLog.logEventDetailed(this.jsObj.activity.mContext, this.jsObj.activity.getPageID(), 9997, "", "", 0, "");
        // GONE also frees the bar's layout space, unlike INVISIBLE.
        this.jsObj.activity.setTitleBarVisibility(View.GONE);
    }
}
