/*
 * Handles a tap on a book-review floor header. When the view holder has a current item, it records
 * an operation click with category "5", the item title and the 1-based adapter position. It then
 * navigates to the item's jumpUrl, tagged with pointInfo for tracking. With no current item bound,
 * the tap does nothing beyond instrumentation.
 */
package com.dangdang.buy2.home.viewholder;

import android.view.View;

import com.dangdang.buy2.home.utils.OperationClickTracker;
import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class BookReviewClickListener implements View.OnClickListener {

    public static ChangeQuickRedirect patchRedirect;
    final HomeBookReviewVH viewHolder;

    BookReviewClickListener(HomeBookReviewVH viewHolder) {
        super();
        this.viewHolder = viewHolder;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // If a hot patch handles this click, the body is skipped, but the exit instrumentation and
        // click tracking still run.
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 14610, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // currentItem is read at click time, so the action uses whatever item the holder was last
        // bound to.
        if (this.viewHolder.currentItem != null) {
            String str = this.viewHolder.currentItem.pointInfo;
            // A position of 2 reports "3", because one is added to the adapter position before it
            // is turned into a string.
            OperationClickTracker.trackOperationClickFromUrl(this.viewHolder.getContext2(), str, this.viewHolder.currentItem.jumpUrl, "5", this.viewHolder.currentItem.title, "" + (this.viewHolder.getAdapterPosition() + 1));
            UrlDispatcher.getInstance().resolveAction(view.getContext(), this.viewHolder.currentItem.jumpUrl).setTrackFrom(str).setTrackPath(str).dispatch();
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
