/*
 * Opens the link behind a clicked GuanInfo item through UrlDispatcher. The route is tagged with a
 * floor string built from the item's floor identification and its one-based position.
 */
package com.dangdang.buy2.activities;

import android.view.View;

import com.dangdang.buy2.model.GuanInfo;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.utils.CommonUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * 点击 item 监听
 */
@NBSInstrumented
public final class GuanInfoClickListener implements android.view.View.OnClickListener {
    public static ChangeQuickRedirect quickRedirect;
    final GuanActivity activity;
    final GuanInfo info;

    GuanInfoClickListener(GuanActivity guanActivity, GuanInfo guanInfo) {
        this.activity = guanActivity;
        this.info = guanInfo;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(android.view.View view) {
        // The enter call is paired with onClickEventExit on both return paths, including the early
        // return taken when a patch handles the click.
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, quickRedirect, false, 3459, new Class[]{android.view.View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        String link = this.info.linkUrl;
        // Links that CommonUtils.isEmptyString treats as empty, or that equal "-1", are skipped,
        // so the click does nothing.
        if (!CommonUtils.isEmptyString(link) && !"-1".equals(link)) {
            // position is zero-based, so an item with floorIdentification "A" at position 0 yields
            // "floor=A-1". The same string is used for both the track info and the floor info.
            String floorInfo = "floor=" + this.info.floorIdentification + "-" + (this.info.position + 1);
            UrlDispatcher.getInstance().route(view.getContext(), link).setTrackInfo(floorInfo).setFloorInfo(floorInfo).start();
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
