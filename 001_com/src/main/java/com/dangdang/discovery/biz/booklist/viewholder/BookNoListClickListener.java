/*
 * Forwards a click on one book in a bookNo-type list to the click listener held by its view
 * holder, with NBS and SensorsData instrumentation calls around it.
 */
package com.dangdang.discovery.biz.booklist.viewholder;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 说    明 bookNo类型的书单的单品点击事件
 */
@NBSInstrumented
public final class BookNoListClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The holder whose clickListener receives each click. The field is read when the click
     * happens, so the listener the holder has at that moment is the one called.
     */
    final BookNoListVH bookHolder;

    BookNoListClickListener(BookNoListVH holder) {
        bookHolder = holder;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // When the Robust redirect handles the call, the holder's listener is skipped, but the
        // enter/exit and tracking calls still run in pairs.
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 30739, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        bookHolder.clickListener.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
