/*
 * Click handler for the whole row of a label-and-item floor. It routes to the PicItem's linkUrl
 * through UrlDispatcher, passes linkTitle as both the source and the from value, and starts the
 * navigation. ProductFloorBinder creates it with the context and item captured at bind time.
 */
package com.dangdang.buy2.index.block;

import android.content.Context;
import android.view.View;

import com.dangdang.buy2.index.model.item.PicItem;
import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * 标签&宝贝 ClickListener
 *
 */
@NBSInstrumented
public final class ProductClickListener implements View.OnClickListener{

    /**
     * Read by PatchProxy.proxy in onClick; when the call is reported as supported, navigation is
     * skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    final ProductFloorBinder floor;
    final Context context;
    final PicItem item;

    ProductClickListener(ProductFloorBinder floor, Context context, PicItem item){
        this.floor = floor;
        this.context = context;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[] { v }, this, changeQuickRedirect, false, 13260,
                new Class[] { View.class }, Void.TYPE).isSupported) {
            // Exit instrumentation also runs on this early return so enter and exit stay paired.
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        UrlDispatcher.getInstance().route(context, item.linkUrl).setSource(item.linkTitle).setFrom
                (item.linkTitle).start();
        NBSActionInstrumentation.onClickEventExit();
    }
}
