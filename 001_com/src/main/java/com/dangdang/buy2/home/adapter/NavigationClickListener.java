/*
 * Opens a navigation tab's link on tap. It uses the tab's key as both source and track key, and
 * the tapped view's context. Holder and item are fixed when the listener is built. NBS enter/exit
 * calls and a SensorsData click report wrap every return path.
 */
package com.dangdang.buy2.home.adapter;

import android.view.View;

import com.dangdang.buy2.home.floor.TabBase;
import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class NavigationClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect redirect;

    final HomeNavigationAdapter.NavigationVH holder;
    final TabBase item;

    NavigationClickListener(HomeNavigationAdapter.NavigationVH holder, TabBase item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // If a registered patch handles the call, navigation is skipped and only the closing
        // instrumentation runs.
        if (PatchProxy.proxy(new Object[]{view}, this, redirect, false, 13757, new Class[]{View.class}, void.class).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        String key = item.getKey();
        // No cast is needed because item is already a TabBase, and no operation click is recorded
        // for tabs.
        UrlDispatcher.getInstance().resolveAction(view.getContext(), item.linkUrl).setSourceKey(key).setTrackKey(key).start();
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }


}
