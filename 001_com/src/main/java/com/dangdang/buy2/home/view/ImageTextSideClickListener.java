/*
 * Handles a tap on one side image of an ImageText1View. It opens the image's link with a derived
 * track name, then records an operation click if the view has a model.
 */
package com.dangdang.buy2.home.view;

import android.view.View;

import com.dangdang.buy2.home.floor.ImageLink;
import com.dangdang.buy2.home.utils.OperationClickTracker;
import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class ImageTextSideClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect quickRedirect;
    final ImageLink item;
    /**
     * Side selector. Only the value 1 gives "-left"; every other value gives "-right".
     */
    final int position;
    final ImageText1View view;

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, quickRedirect, false, 14503, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // For example, the name "Banner" with position field 1 and item position 2 gives
        // "Banner-left3". With position field 0 it gives "Banner-right3".
        String trackName = new StringBuilder().append(this.item.getName()).append(this.position == 1 ? "-left" : "-right").append(this.item.getPosition() + 1).toString();
        // Here navigation is dispatched before the tracking call, the reverse of the order in
        // ImageTextItemClickListener.
        UrlDispatcher.getInstance().resolveAction(this.view.getContext(), this.item.linkUrl).setFromPage(trackName).setTrackId(trackName).dispatch();
        if (this.view.model != null) {
            // This listener passes "1" as the tracker code, where the card listener passes "7".
            // The item position is again sent 1-based.
            OperationClickTracker.trackOperationClick(this.view.getContext(), this.view.model.getTitle(), this.view.model.getSubTitle(), this.item.linkUrl, "1", this.item.imgUrl, "" + (this.item.getPosition() + 1));
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    ImageTextSideClickListener(ImageText1View imageText1View, ImageLink imageLink, int i) {
        this.view = imageText1View;
        this.item = imageLink;
        this.position = i;
    }
}
