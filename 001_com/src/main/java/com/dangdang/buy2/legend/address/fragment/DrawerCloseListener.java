/*
 * Forwards DrawerLayout events to its LegendAddressFragment: closing the drawer dismisses the
 * dialog, and opening it reloads addresses for the fragment's current cityId. Both callbacks first
 * ask PatchProxy whether a patch handles the call. When it does, only the Sensors Data tracking
 * call runs, so the drawer event is tracked on either path.
 */
package com.dangdang.buy2.legend.address.fragment;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

class DrawerCloseListener extends DrawerLayout.SimpleDrawerListener {
    public static ChangeQuickRedirect changeRedirect;
    final LegendAddressFragment fragment;

    DrawerCloseListener(LegendAddressFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    @SensorsDataInstrumented
    public void onDrawerClosed(View drawerView) {
        if (PatchProxy.proxy(new Object[]{drawerView}, this, changeRedirect, false, 16780, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackDrawerClosed(drawerView);
            return;
        }
        // Any Throwable from dismiss() is caught and printed, so the tracking call below still
        // runs.
        try {
            fragment.dismiss();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        SensorsDataAutoTrackHelper.trackDrawerClosed(drawerView);
    }

    @Override
    @SensorsDataInstrumented
    public void onDrawerOpened(View drawerView) {
        if (PatchProxy.proxy(new Object[]{drawerView}, this, changeRedirect, false, 16781, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackDrawerOpened(drawerView);
            return;
        }
        fragment.loadAddresses(fragment.cityId);
        SensorsDataAutoTrackHelper.trackDrawerOpened(drawerView);
    }

}
