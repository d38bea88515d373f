/*
 * Opens a mixed icon's link on tap and records an operation click when the adapter holds a floor
 * item. The reported position comes from the constructor, not from the item, so it is whatever the
 * creator passed. Navigation uses the tapped view's context, while tracking uses the adapter's
 * context and its item's title and subTitle. NBS enter/exit calls and a SensorsData report wrap
 * each click.
 */
package com.dangdang.buy2.home.adapter;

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
public final class MixIconClickListener implements View.OnClickListener {

    public static ChangeQuickRedirect redirect;

    final HomeMixIconsAdapter adapter;
    final BaseHomeItem item;
    final int position;

    MixIconClickListener(HomeMixIconsAdapter adapter, BaseHomeItem item, int position) {
        this.adapter = adapter;
        this.item = item;
        this.position = position;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // A patch that handles this call replaces the body, and the closing calls still run.
        if (PatchProxy.proxy(new Object[]{view}, this, redirect, false, 13753, new Class[]{View.class}, void.class).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        String key = item.getKey();
        UrlDispatcher.getInstance().resolveAction(view.getContext(), ((ImageCard) item).linkUrl).setSourceKey(key).setTrackKey(key).start();
        // Skipped when adapter.item is null. The icon's imgUrl fills the slot other listeners use
        // for an id, and the position is sent 1-based, so position 0 becomes "1".
        if (adapter.item != null)
            OperationClickTracker.trackOperationClick(adapter.context, adapter.item.title, adapter.item.subTitle, ((ImageCard) item).linkUrl,
                    "7", ((ImageCard) item).imgUrl, (position + 1) + "");
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }


}
