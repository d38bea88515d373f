/*
 * Handles a tap on one card in an ImageText1View. It records an operation click when the view has
 * a model, then opens the card's linkUrl through UrlDispatcher, using the card's key to tag the
 * navigation.
 */
package com.dangdang.buy2.home.view;

import android.view.View;

import com.dangdang.buy2.home.floor.ImageListCard;
import com.dangdang.buy2.home.utils.OperationClickTracker;
import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class ImageTextItemClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect quickRedirect;
    final ImageListCard item;
    /**
     * Host view; its model supplies the title and subtitle for tracking and may be null.
     */
    final ImageText1View view;

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, quickRedirect, false, 14502, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        if (this.view.model != null) {
            // The position is reported 1-based as a string, so a card at position 0 is sent as
            // "1". The code "7" and the image URL are passed to the tracker as they are.
            OperationClickTracker.trackOperationClick(this.view.getContext(), this.view.model.getTitle(), this.view.model.getSubTitle(), this.item.linkUrl, "7", this.item.imgUrl, "" + (this.item.getPosition() + 1));
        }
        // Navigation happens whether or not a model is set. The card's key is used as both the
        // from-page and the track id.
        UrlDispatcher.getInstance().resolveAction(this.view.getContext(), this.item.linkUrl).setFromPage(this.item.getKey()).setTrackId(this.item.getKey()).dispatch();
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    ImageTextItemClickListener(ImageText1View imageText1View, ImageListCard imageListCard) {
        this.view = imageText1View;
        this.item = imageListCard;
    }
}
