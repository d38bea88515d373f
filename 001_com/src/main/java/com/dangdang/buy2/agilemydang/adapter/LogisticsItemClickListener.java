package com.dangdang.buy2.agilemydang.adapter;

import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * logistics item clicked callback
 */
@NBSInstrumented
public final class LogisticsItemClickListener implements View.OnClickListener {
    /**
     * patch redirect
     */
    public static ChangeQuickRedirect patchRedirect;
    /**
     * adapter
     */
    final LogisticsAdapter owner;
    /**
     * 位置
     */
    final int position;

    /**
     * 构造
     *
     * @param owner    adapter
     * @param position 位置
     */
    LogisticsItemClickListener(LogisticsAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {

        NBSActionInstrumentation.onClickEventEnter(v, this);

        // A patch redirect can take over the whole click.
        if (!PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 6128, new Class[]{View.class}, Void.TYPE).isSupported) {

            // The item is looked up by the stored position at click time, in whatever items
            // holds then. Its type field becomes the order id. With floor 3 and title T, the track
            // info reads floor=3#title=T#positon=content.
            UrlDispatcher
                    .getInstance()
                    .route(
                            this.owner.context,
                            "express://order_id=" + this.owner.getItem(this.position).type)
                    .withTrackInfo(
                            "floor=" + this.owner.model.item.floorId + "#title=" + this.owner.model.item.title + "#positon=content")
                    .open();
        }

        NBSActionInstrumentation.onClickEventExit();
    }
}
