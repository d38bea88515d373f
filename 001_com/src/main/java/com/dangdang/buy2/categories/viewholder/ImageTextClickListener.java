/*
 * Dispatches the image-text entity's linkUrl through UrlDispatcher when its view is tapped,
 * attaching a tracking string that the caller prepared and the constructor stored. No check on the
 * link runs here, so every click that is not patched dispatches. The instrumentation enter and
 * exit calls wrap the body on both paths.
 */
package com.dangdang.buy2.categories.viewholder;

import android.view.View;

import com.dangdang.buy2.categories.entity.ImageTextEntity;
import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class ImageTextClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeRedirect;
    final CategoryImageTextVH viewHolder;
    final ImageTextEntity item;
    /**
     * Prebuilt tracking text, passed to withTrackInfo unchanged.
     */
    final String trackingParam;

    ImageTextClickListener(CategoryImageTextVH categoryImageTextVH, ImageTextEntity entity, String trackingParam) {
        this.viewHolder = categoryImageTextVH;
        this.item = entity;
        this.trackingParam = trackingParam;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // a hot patch may take over the click
        if (PatchProxy.proxy(new Object[]{view}, this, changeRedirect, false, 9332, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // The holder supplies the Context at click time. The entity and tracking text are the ones
        // captured when the listener was created.
        UrlDispatcher.getInstance().resolveAction(this.viewHolder.getContext(), this.item.linkUrl).withTrackInfo(this.trackingParam).dispatch();
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
