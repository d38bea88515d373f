/*
 * Opens the link of a product tile from HomeBuyLoopAdapter through UrlDispatcher. The same
 * tracking key is used as both source and label; it is built from the product's key, the adapter's
 * side and the tile's place.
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
public final class LoopItemClickListener implements View.OnClickListener {

    public static ChangeQuickRedirect changeQuickRedirect;

    final ProductItem2 item;
    final HomeBuyLoopAdapter owner;
    /**
     * Row index in the adapter, captured when the tile was bound.
     */
    final int position;

    LoopItemClickListener(HomeBuyLoopAdapter owner, ProductItem2 item, int position) {
        this.owner = owner;
        this.item = item;
        this.position = position;
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // The patched path also closes the click instrumentation, so the enter and exit calls
        // always stay paired.
        if (PatchProxy
                .proxy(new Object[]{v}, this, changeQuickRedirect, false, 13766, new Class[]{View.class}, Void.TYPE)
                .isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // For example, side 1, row position 2 and item.getPosition() 1 give item.getKey() +
        // "-left" + (4 + 1 + 1), which is "-left6" appended to the key.
        final String key = item.getKey() + (owner.side == 1 ? "-left" : "-right")
                + ((position << 1) + item.getPosition() + 1);
        UrlDispatcher.getInstance().resolveAction(owner.context, item.linkUrl)
                .setTrackSource(key)
                .setTrackLabel(key)
                .start();

        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);

    }
}
