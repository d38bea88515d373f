/*
 * Handles a tap on one section of a LeftRightView. It records an operation click when the view's
 * itemListener is set, then opens the section's link with a track name built from the section's
 * name and side.
 */
package com.dangdang.buy2.home.view;

import android.view.View;

import com.dangdang.buy2.home.floor.TabbedSection;
import com.dangdang.buy2.home.utils.OperationClickTracker;
import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class LeftRightClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect quickRedirect;
    final TabbedSection item;
    final LeftRightView view;

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, quickRedirect, false, 14535, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // The side comes from the item's own position: 1 gives "-left0", and any other value gives
        // "-right0". For example, "Deals" at position 1 gives "Deals-left0".
        String trackName = new StringBuilder().append(this.item.getName()).append(this.item.getPosition() == 1 ? "-left0" : "-right0").toString();
        if (this.view.itemListener != null) {
            // The section's mainTitle is passed where the other listeners pass an image URL, and
            // the position is sent 1-based.
            OperationClickTracker.trackOperationClick(this.view.getContext(), this.view.itemListener.getTitle(), this.view.itemListener.getSubTitle(), this.item.linkUrl, "7", this.item.mainTitle, "" + (this.item.getPosition() + 1));
        }
        // Navigation runs whether or not itemListener is set.
        UrlDispatcher.getInstance().resolveAction(this.view.getContext(), this.item.linkUrl).setFromPage(trackName).setTrackId(trackName).dispatch();
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    LeftRightClickListener(LeftRightView leftRightView, TabbedSection tabbedSection) {
        this.view = leftRightView;
        this.item = tabbedSection;
    }
}
