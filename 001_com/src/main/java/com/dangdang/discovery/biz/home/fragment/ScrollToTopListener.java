/*
 * Handles the back-to-top button: it clears the stored scroll offset, hides the button and the tab
 * strip, and jumps the list to its first row. Click-tracking enter and exit calls bracket the
 * handler on both of its return paths.
 */
package com.dangdang.discovery.biz.home.fragment;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 跳转到最顶部监听回调
 */
@NBSInstrumented
public final class ScrollToTopListener implements View.OnClickListener {

    public static ChangeQuickRedirect patchRedirect; // 补丁修复工具
    final DiscoveryFragment fragment;

    ScrollToTopListener(DiscoveryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 31144, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // The offset is reset by hand because scrollToPosition jumps without animation and does
        // not report the skipped distance as dy to onScrolled.
        fragment.scrollOffset = 0;
        fragment.topButton.setVisibility(View.GONE);
        fragment.popularTabs.setVisibility(View.GONE);
        // scrollToPosition moves to the first row at once, without smooth scrolling.
        fragment.recyclerView.scrollToPosition(0);
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
