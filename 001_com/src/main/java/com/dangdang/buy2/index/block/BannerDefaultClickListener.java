/*
 * Click handler for a banner whose first item's component type is neither "4" nor "5". It holds
 * the binder, context and image item captured at bind time. On click it routes to the item's link
 * URL through UrlDispatcher and adds the item's title as a parameter.
 */
package com.dangdang.buy2.index.block;

import android.content.Context;
import android.view.View;

import com.dangdang.buy2.index.model.item.ImageItem;
import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

// 普通 banner ClickListener
@NBSInstrumented
public final class BannerDefaultClickListener implements View.OnClickListener{
    /**
     * Read by PatchProxy.proxy in onClick; when the proxy reports the call as supported, the body
     * below is bypassed.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    final BannerFloorBinder floor;
    final Context context;
    final ImageItem item;

    BannerDefaultClickListener(BannerFloorBinder floor, Context context, ImageItem item){
        this.floor = floor;
        this.context = context;
        this.item = item;
    }


    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // The exit instrumentation call also runs on this early-return path, so every enter call
        // is paired with an exit call.
        if (PatchProxy.proxy(new Object[] { v }, this, changeQuickRedirect, false, 13247,
                new Class[] { View.class }, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // The title is used as both the parameter name and its value.
        UrlDispatcher.getInstance().route(context, item.linkUrl).addParam(item.title, item
                .title);
        NBSActionInstrumentation.onClickEventExit();
    }
}
