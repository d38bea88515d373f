/*
 * Opens the link of an icon held by a HomeIconsHornsAdapter.GalleryIconVH on tap, using the item
 * key as both source and track key. It takes its Context from holder.context rather than from a
 * constructor argument or the tapped view. It records no operation click. Each click is bracketed
 * by NBS calls and ends with a SensorsData report.
 */
package com.dangdang.buy2.home.adapter;

import android.view.View;

import com.dangdang.buy2.home.floor.BaseHomeItem;
import com.dangdang.buy2.home.floor.ImageCard;
import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class IconHornsClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect redirect;

    final HomeIconsHornsAdapter.GalleryIconVH holder;
    final BaseHomeItem item;

    IconHornsClickListener(HomeIconsHornsAdapter.GalleryIconVH holder, BaseHomeItem item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // When a registered patch handles the call, navigation is skipped and only the closing
        // instrumentation runs.
        if (PatchProxy.proxy(new Object[]{view}, this, redirect, false, 13748, new Class[]{View.class}, void.class).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        String key = item.getKey();
        // item must be an ImageCard, or the cast throws ClassCastException.
        UrlDispatcher.getInstance().resolveAction(holder.context, ((ImageCard) item).linkUrl)
                .setSourceKey(key).setTrackKey(key).start();
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

}
