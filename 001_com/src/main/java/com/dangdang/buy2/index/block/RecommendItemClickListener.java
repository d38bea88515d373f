/*
 * Opens a recommendation item's data link when its card is clicked. The link is opened with a
 * track string built from the item's rankText and itemTrace.
 */
package com.dangdang.buy2.index.block;

import android.content.Context;
import android.view.View;

import com.dangdang.buy2.recommend.item.RecommendItem;
import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class RecommendItemClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect redirect;
    final Context context;
    final RecommendItemBinder owner;
    final RecommendItem item;

    RecommendItemClickListener(RecommendItemBinder owner, RecommendItem item, Context context) {
        this.owner = owner;
        this.item = item;
        this.context = context;
    }

    @Override
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // The exit call also runs on this early return, keeping the instrumentation enter and exit
        // calls balanced.
        if (PatchProxy.proxy(new Object[]{v}, this, redirect, false, 13341, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        RecommendItem item = this.item;
        String offset = this.item.rankText;
        String realOffset;
        // This gives the RecommendItem's own patch redirect a chance to supply the track string,
        // and uses its value if it does. Otherwise the string is rankText, then '#', then
        // itemTrace: 'floor=x' and 't1' give 'floor=x#t1'.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{offset}, item, RecommendItem.patchRedirect, false, 18651, new Class[]{String.class}, String.class);
        if (result.isSupported) {
            realOffset = (String) result.result;
        } else {
            realOffset = offset + "#" + item.itemTrace;
        }
        UrlDispatcher.getInstance().route(this.context, this.item.getDataLink()).setTrackInfo(realOffset).open();
        NBSActionInstrumentation.onClickEventExit();
    }
}
