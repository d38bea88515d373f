/*
 * Runnable that tells the activity's adapter to rebind every current item, so it can be posted to
 * run later.
 */
package com.dangdang.buy2.legend.main;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class NotifyRunnable
        implements Runnable {
    public static ChangeQuickRedirect patchRedirect;
    final LegendProductListActivity activity;

    NotifyRunnable(LegendProductListActivity legendproductlistactivity) {
        activity = legendproductlistactivity;
    }

    @Override
    public final void run() {
        if(PatchProxy.proxy(new Object[0], this, patchRedirect, false, 17260, new Class[0], Void.TYPE).isSupported) {
            return;
        } else {
            // The range comes from getItemCount at run time, not when the runnable was built; with
            // zero items the range is empty.
            activity.adapter.notifyItemRangeChanged(0, activity.adapter.getItemCount());
            return;
        }
    }
}
