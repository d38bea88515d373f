/*
 * Opens a gallery item's link when its view is tapped, unless the item has no info or its link is
 * "-1". The floor label sent with the action is built from the item's floor identification and its
 * one-based position.
 */
package com.dangdang.adapter;

import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class GuanGalleryClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Its info is read at click time, so rebinding a recycled holder changes what later clicks
     * open.
     */
    final GuanGalleryAdapter.GalleryViewHolder holder;
    final GuanGalleryAdapter adapter;

    GuanGalleryClickListener(GuanGalleryAdapter.GalleryViewHolder galleryViewHolder, GuanGalleryAdapter guanGalleryAdapter) {
        this.holder = galleryViewHolder;
        this.adapter = guanGalleryAdapter;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // A patched click still closes the instrumentation and records the tap before returning.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 515, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // A link of "-1" marks an item that is not clickable
        if (this.holder.info != null && !"-1".equals(this.holder.info.linkUrl)) {
            // The position is zero-based and shown one-based; for example, identification "a1" at
            // position 0 gives "floor=a1-1".
            String str = "floor=" + this.holder.info.floorIdentification + "-" + (this.holder.info.position + 1);
            // The same label is set for both the tracking floor and the page floor.
            UrlDispatcher.getInstance().resolveAction(view.getContext(), this.holder.info.linkUrl).setTrackFloor(str).setPageFloor(str).start();
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
