/*
 * Receives the filter fragment's results for the product list activity. A confirmed filter Bundle
 * is handed to the activity's dataManager, and a dismissal calls the activity's setDrawerOpen.
 */
package com.dangdang.buy2.legend.main;

import android.os.Bundle;

import com.dangdang.buy2.legend.filter.LegendFilterFragment;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class FilterListener
        implements LegendFilterFragment.FilterResultListener {
    public static ChangeQuickRedirect patchRedirect;
    final LegendProductListActivity activity;

    FilterListener(LegendProductListActivity legendproductlistactivity) {
        activity = legendproductlistactivity;
    }

    @Override
    public final void onFilterConfirmed(Bundle bundle) {
        if(PatchProxy.proxy(new Object[] {
                bundle
        }, this, patchRedirect, false, 17257, new Class[] {
                android.os.Bundle.class
        }, Void.TYPE).isSupported) {
            return;
        } else {
            // The bundle is passed on unchanged; dataManager does all reading of it.
            activity.dataManager.onFilterConfirmed(bundle);
            return;
        }
    }

    @Override
    public final void onFilterDismissed() {
        if(PatchProxy.proxy(new Object[] {
                (byte) 0
        }, this, patchRedirect, false, 17258, new Class[] {
                Boolean.TYPE
        }, Void.TYPE).isSupported) {
            return;
        } else {
            // Calls setDrawerOpen with true on every dismissal; the activity decides what that
            // does.
            activity.setDrawerOpen(true);
            return;
        }
    }
}
