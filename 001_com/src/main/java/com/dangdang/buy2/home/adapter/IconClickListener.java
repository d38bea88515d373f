/*
 * Opens an icon's link on tap and then records an operation click that describes the icon. The
 * holder, context and item are fixed per listener, and onClick uses context and item. Every field
 * read goes through a cast to ImageCard, so item must be one. Instrumentation enter/exit calls and
 * a SensorsData click report wrap both return paths.
 */
package com.dangdang.buy2.home.adapter;

import android.content.Context;
import android.view.View;

import com.dangdang.buy2.home.floor.BaseHomeItem;
import com.dangdang.buy2.home.floor.ImageCard;
import com.dangdang.buy2.home.utils.OperationClickTracker;
import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class IconClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect redirect;

    final HomeIconsAdapter.IconVH holder;
    final Context context;
    final BaseHomeItem item;

    IconClickListener(HomeIconsAdapter.IconVH holder, Context context, BaseHomeItem item) {
        this.holder = holder;
        this.context = context;
        this.item = item;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // If a patch handles the call, navigation and tracking are skipped, and the closing calls
        // still run.
        if (PatchProxy.proxy(new Object[]{view}, this, redirect, false, 13738, new Class[]{View.class}, void.class).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // Navigation starts before tracking, using the item key as both source and track key.
        UrlDispatcher.getInstance().resolveAction(context, ((ImageCard) item).linkUrl).setSourceKey(item.getKey()).setTrackKey(item.getKey()).start();
        // The card's own subKey and styleKey fill the title and subtitle slots, so no floor is
        // needed. The type is "7", mainTitle fills the slot product listeners use for an id, and
        // the position goes out 1-based.
        OperationClickTracker.trackOperationClick(context, ((ImageCard) item).subKey, ((ImageCard) item).styleKey, ((ImageCard) item).linkUrl,
                "7", ((ImageCard) item).mainTitle, (((ImageCard) item).getPosition() + 1) + "");
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
