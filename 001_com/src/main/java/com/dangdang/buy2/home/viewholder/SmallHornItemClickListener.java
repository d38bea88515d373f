/*
 * Reports a tap on one horn entry through the holder's reportEvent, passing the entry's linkUrl
 * and title. Unlike the horn-wide listener, it uses an item fixed at construction rather than
 * reading the flipper's current child.
 */
package com.dangdang.buy2.home.viewholder;

import android.view.View;

import com.dangdang.buy2.home.floor.BaseHomeItem;
import com.dangdang.buy2.home.floor.TitleLink;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 点击item
 */
@NBSInstrumented
public final class SmallHornItemClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final HomeSmallHornVH viewHolder;
    final BaseHomeItem hornItem;

    SmallHornItemClickListener(HomeSmallHornVH viewHolder, BaseHomeItem hornItem) {
        this.viewHolder = viewHolder;
        this.hornItem = hornItem;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // Patched handling skips the report but still closes the instrumentation.
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 14864, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // hornItem is typed as BaseHomeItem but cast to TitleLink, so the listener must only be
        // built with TitleLink items; any other type throws ClassCastException here.
        viewHolder.reportEvent(((TitleLink) hornItem).linkUrl, ((TitleLink) hornItem).title);
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
