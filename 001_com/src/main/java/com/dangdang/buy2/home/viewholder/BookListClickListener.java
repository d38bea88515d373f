/*
 * Handles a tap on a book-list floor. It reads the view holder's current item when the click
 * happens, records an operation click for it, and dispatches the item's pointInfo as a URL action.
 * Because the item is read at click time, the listener follows whatever item the holder is bound
 * to at that moment. If no item is bound, only the instrumentation calls run.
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
public final class BookListClickListener implements View.OnClickListener {

    public static ChangeQuickRedirect patchRedirect;
    final HomeBookListVH viewHolder;

    BookListClickListener(HomeBookListVH viewHolder) {
        super();
        this.viewHolder = viewHolder;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // A patch redirect that takes over still lets the exit instrumentation and click tracking
        // run, keeping the enter and exit calls balanced.
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 14606, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        if (this.viewHolder.currentItem != null) {
            String str = this.viewHolder.currentItem.linkUrl;
            // pointInfo fills both the second and third tracker arguments, the category is "7",
            // and the position string is 1-based: an adapter position of 0 is sent as "1".
            OperationClickTracker.trackOperationClickFromUrl(this.viewHolder.getContext2(), this.viewHolder.currentItem.pointInfo, this.viewHolder.currentItem.pointInfo, "7", this.viewHolder.currentItem.title, "" + (this.viewHolder.getAdapterPosition() + 1));
            // The navigation target is pointInfo, and linkUrl is used only as track-from and
            // track-path, which is the reverse of the book-review floor.
            UrlDispatcher.getInstance().resolveAction(view.getContext(), this.viewHolder.currentItem.pointInfo).setTrackFrom(str).setTrackPath(str).dispatch();
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
