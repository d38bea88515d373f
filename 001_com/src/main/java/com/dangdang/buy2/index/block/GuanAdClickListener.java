/*
 * Click handler for the ad floor header: if the header has a title URL, it routes there through
 * UrlDispatcher and tags the navigation with the floor identification. Both paths call the
 * instrumentation exit after the enter, so every click event is closed.
 */
package com.dangdang.buy2.index.block;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.dangdang.buy2.index.model.FloorInfo;
import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class GuanAdClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect redirector;
    final GuanAdRenderer owner;
    final FloorInfo item;
    final Context context;

    GuanAdClickListener(GuanAdRenderer owner, FloorInfo item, Context context) {
        this.owner = owner;
        this.item = item;
        this.context = context;
    }

    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, redirector, false, 13263, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
        } else {
            // A null or empty titleUrl makes the click do nothing beyond the instrumentation
            // calls.
            if (!TextUtils.isEmpty(item.titleUrl)) {
                // For a floorIdentification of "7" this gives "floor=7-0", which is used as both
                // the page source and the track info.
                String trackInfo = "floor=" + item.floorIdentification + "-0";
                UrlDispatcher.getInstance().route(context, item.titleUrl).setPageFrom(trackInfo).setTrackInfo(trackInfo).start();
            }

            NBSActionInstrumentation.onClickEventExit();
        }
    }
}
