/*
 * Opens one book inside a review floor. The BookItem is captured when the listener is created, and
 * on a tap its combineJumpUrl is resolved against the tapped view's context and dispatched, with
 * pointInfo passed as both track-from and track-path. There is no null check on the item, so the
 * item supplied at construction must be non-null.
 */
package com.dangdang.buy2.home.viewholder;

import android.view.View;

import com.dangdang.buy2.home.pit.BookItem;
import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class BookReviewItemClickListener implements View.OnClickListener {

    public static ChangeQuickRedirect patchRedirect;
    final HomeBookReviewVH viewHolder;
    final BookItem item;

    BookReviewItemClickListener(HomeBookReviewVH viewHolder, BookItem item) {
        super();
        this.viewHolder = viewHolder;
        this.item = item;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // A patch redirect that handles the call bypasses navigation, while the instrumentation
        // exit and click tracking still run.
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 14611, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        String str = this.item.pointInfo;
        // Uses the tapped view's context rather than the holder's, so navigation starts from
        // wherever the view is attached.
        UrlDispatcher.getInstance().resolveAction(view.getContext(), this.item.combineJumpUrl).setTrackFrom(str).setTrackPath(str).dispatch();
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
