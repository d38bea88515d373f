/*
 * Loads the page for a tab in CmsWebView whenever a TabLayout tab becomes selected. Unselect and
 * reselect are ignored, so tapping the current tab again does not reload it.
 */
package com.dangdang.buy2.widget;

import com.google.android.material.tabs.TabLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * Tab选择改变监听器
 * 
 */
public final class CmsTabSelectedListener implements TabLayout.OnTabSelectedListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    final CmsWebView webView;

    CmsTabSelectedListener(CmsWebView webView) {
        this.webView = webView;
    }

    @Override
    @SensorsDataInstrumented
    public final void onTabSelected(TabLayout.Tab tab) {
        // Tab tracking runs on both paths, so analytics record the selection even when PatchProxy
        // handles it.
        if (PatchProxy.proxy(new Object[]{tab}, this, changeQuickRedirect, false, 24676, new Class[]{TabLayout.Tab.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab);
            return;
        }
        // The TabLayout index is passed straight through, so tab order must match the page order
        // that loadTabPage expects.
        this.webView.loadTabPage(tab.getPosition(), false);
        SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab);
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
    }
}
