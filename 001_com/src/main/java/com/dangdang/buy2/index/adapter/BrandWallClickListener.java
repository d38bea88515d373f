/*
 * Routes a click on a brand-wall tile to that tile's link. The constructor keeps the adapter,
 * which supplies the Context, and the floor item, which supplies the URL and the section title.
 * The click sends the section title as both source info and track info.
 */
package com.dangdang.buy2.index.adapter;

import android.view.View;

import com.dangdang.buy2.index.model.FloorItem;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.utils.CommonUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class BrandWallClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final BrandWallPicAdapter adapter;
    final FloorItem item;

    BrandWallClickListener(BrandWallPicAdapter brandWallPicAdapter, FloorItem floorItem) {
        this.adapter = brandWallPicAdapter;
        this.item = floorItem;
    }

    @Override
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // When the Robust redirect reports the click as supported, routing is skipped, but the
        // instrumentation exit call still runs so that each enter call is paired with one exit.
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 13183, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // If the link is not a valid value, nothing is routed and only the instrumentation calls
        // run.
        if (CommonUtils.isValidValue(this.item.linkUrl)) {
            UrlDispatcher.getInstance().route(this.adapter.getContext(), this.item.linkUrl).setSourceInfo(this.item.sectionTitle).setTrackInfo(this.item.sectionTitle).start();
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
