/*
 * Drawer listener for ActivityStoreSearch. Each time the drawer opens, it logs an event using the
 * activity's context and page ID, then reports the open to Sensors auto-tracking.
 */
package com.dangdang.buy2.activities;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import com.dangdang.core.log.AppLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class ActivityStoreSearch$11 extends DrawerLayout.SimpleDrawerListener {
	public static ChangeQuickRedirect patchRedirect;
    final ActivityStoreSearch activity;

    ActivityStoreSearch$11(ActivityStoreSearch activity) {
        this.activity = activity;
    }

    @Override
    @SensorsDataInstrumented
    public void onDrawerOpened(View drawerView) {
        // If a Robust patch handles this call, the logging is skipped, but the drawer open is
        // still reported to tracking.
        if (PatchProxy.proxy(new Object[]{drawerView}, this, patchRedirect, false, 3271, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackDrawerOpened(drawerView);
            return;
        }
        super.onDrawerOpened(drawerView);
        AppLogger.logEvent(activity.mContext, activity.getPageID(), 9004, "", "", 0,"");
        SensorsDataAutoTrackHelper.trackDrawerOpened(drawerView);
    }
}
