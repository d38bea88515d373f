/*
 * Handles a tap on one child of a LeftRightChildView. It records an operation click when the view
 * has info, then opens the row's link with a track name built from the row's name, the side and
 * its 1-based position.
 */
package com.dangdang.buy2.home.view;

import android.view.View;

import com.dangdang.buy2.home.floor.ProductRow;
import com.dangdang.buy2.home.utils.OperationClickTracker;
import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class LeftRightChildClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect quickRedirect;
    /**
     * Side index. Only 0 gives "-left"; every other value gives "-right".
     */
    final int index;
    final ProductRow item;
    final LeftRightChildView view;

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, quickRedirect, false, 14523, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // For example, the name "Books" with index 1 and item position 0 gives "Books-right1".
        String trackName = new StringBuilder().append(this.item.getName()).append(this.index == 0 ? "-left" : "-right").append(this.item.getPosition() + 1).toString();
        if (this.view.info != null) {
            // No image is passed, so the image argument is an empty string. The code "7" and the
            // 1-based position go to the tracker.
            OperationClickTracker.trackOperationClick(this.view.getContext(), this.view.info.getTitle(), this.view.info.getSubTitle(), this.item.linkUrl, "7", "", "" + (this.item.getPosition() + 1));
        }
        // Navigation runs even when info is null; only the tracking call depends on it.
        UrlDispatcher.getInstance().resolveAction(this.view.getContext(), this.item.linkUrl).setFromPage(trackName).setTrackId(trackName).dispatch();
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    LeftRightChildClickListener(LeftRightChildView leftRightChildView, ProductRow productRow, int i) {
        this.view = leftRightChildView;
        this.item = productRow;
        this.index = i;
    }
}
