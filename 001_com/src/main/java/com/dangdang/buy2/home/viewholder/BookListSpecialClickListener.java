/*
 * Handles taps on a book-list special card. When the holder has a book list bound, it records an
 * operation click and then opens the list's pointInfo link through UrlDispatcher, using the title
 * as both name and page key. Every path through onClick pairs the NBS enter call with an exit call
 * and ends with the Sensors click track.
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

/**
 * 书单特型卡的点击事件
 */
@NBSInstrumented
public final class BookListSpecialClickListener implements View.OnClickListener {
    /**
     * patch热修复
     */
    public static ChangeQuickRedirect patchRedirect;
    /**
     * 持有内部的ViewHolder对象
     */
    final HomeTabBookListSpecialVH viewHolder;

    /**
     * 构造方法
     *
     * @param viewHolder
     */
    BookListSpecialClickListener(HomeTabBookListSpecialVH viewHolder) {
        this.viewHolder = viewHolder;
    }

    /**
     * 点击事件
     *
     * @param v 当前点击的View
     */
    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // When a Robust patch is installed for this method, the patch runs instead of the body,
        // but the exit and track calls still fire so the instrumentation stays paired.
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 14867, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // The book list is read from the holder at click time; if none is bound, only the
        // instrumentation calls run.
        if (viewHolder.bookList != null) {
            String str = viewHolder.bookList.title;
            // The position is sent as one-based text, so adapter position 0 becomes "1".
            OperationClickTracker.trackOperationClickFromUrl(viewHolder.getContext2(), viewHolder.bookList.title, viewHolder.bookList.pointInfo, "7", "书单特型卡", viewHolder.getAdapterPosition() + 1 + "");
            UrlDispatcher.getInstance().resolveAction(v.getContext(), viewHolder.bookList.pointInfo).setName(str).setPageKey(str).dispatch();
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
