/*
 * Opens the link of an item shown by HomeGroupSecPagerAdapter when it is tapped. Unlike most
 * listeners here, it does not use item.getKey(). It builds the key from the item name, the
 * adapter's pageTag and the item position. Context and pageTag are read from the adapter when the
 * tap happens. The click is bracketed by NBS calls and reported to SensorsData, and no operation
 * click is recorded.
 */
package com.dangdang.buy2.home.adapter;

import android.view.View;

import com.dangdang.buy2.home.floor.ProductItem2;
import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class GroupSecPagerClickListener implements View.OnClickListener {

    public static ChangeQuickRedirect redirect;
    final HomeGroupSecPagerAdapter adapter;
    final ProductItem2 item;

    GroupSecPagerClickListener(HomeGroupSecPagerAdapter adapter, ProductItem2 item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // When a registered patch handles the call, navigation is skipped and only the closing
        // instrumentation runs.
        if (PatchProxy.proxy(new Object[]{view}, this, redirect, false, 13732, new Class[]{View.class}, void.class).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // The parts are concatenated with no separators, for example name "A", pageTag "p" and
        // position 2 give "Ap2".
        String key = item.getName() + adapter.pageTag + item.getPosition();
        UrlDispatcher.getInstance().resolveAction(adapter.context, item.linkUrl).setSourceKey(key).setTrackKey(key).start();
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }


}
