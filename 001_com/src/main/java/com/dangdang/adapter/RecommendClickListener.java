/*
 * Routes a tap on one recommendation item to that item's link, tagging the route with tracking
 * info built from the item's fields.
 */
package com.dangdang.adapter;

import android.view.View;

import com.dangdang.buy2.recommend.item.RecommendItem;
import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class RecommendClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final ActivityIndexRecommendAdapter adapter;
    final RecommendItem item;

    RecommendClickListener(ActivityIndexRecommendAdapter activityIndexRecommendAdapter, RecommendItem recommendItem) {
        this.adapter = activityIndexRecommendAdapter;
        this.item = recommendItem;
    }

    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // A supported patch result means the patch handled the click, so routing is skipped, but
        // exit still runs to pair with the enter call.
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 4, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // The adapter supplies the context. For itemId 12, position 3 and itemTrace t, the track
        // string is model_name=mb_foru_recoreason#pid=12#position=3#requestid=t.
        UrlDispatcher.getInstance().route(this.adapter.getContext(), this.item.itemLink).setTrackInfo("model_name=mb_foru_recoreason#pid=" + this.item.itemId + "#position=" + this.item.position + "#requestid=" + this.item.itemTrace).start();
        NBSActionInstrumentation.onClickEventExit();
    }
}
