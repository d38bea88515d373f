/*
 * Click handler that onBind sets on a whole single-list card. It resolves the book list's
 * contentJumpUrl through UrlDispatcher and starts the resulting action, so where the tap leads
 * depends only on that URL string.
 */
package com.dangdang.discovery.biz.richdiscovery.adapter;

import android.view.View;

import com.dangdang.business.model.BookListTheme;
import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public class RichBookListSquareAdapter$2 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final RichBookListSquareAdapter adapter;
    final BookListTheme book;

    RichBookListSquareAdapter$2(RichBookListSquareAdapter paramRichBookListSquareAdapter, BookListTheme paramBookListTheme) {
        adapter = paramRichBookListSquareAdapter;
        book = paramBookListTheme;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View paramView) {
        // Each return path calls onClickEventExit and trackViewOnClick after this enter call,
        // which keeps the tracking pair balanced.
        NBSActionInstrumentation.onClickEventEnter(paramView, this);
        if (PatchProxy.proxy(new Object[]{paramView}, this, changeQuickRedirect, false, 31721, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(paramView);
            return;
        }
        // Taps on the collect button inside the card go to that button's own listener, $3, rather
        // than to this one.
        UrlDispatcher.getInstance().resolveAction(this.adapter.mContext, this.book.contentJumpUrl).start();
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(paramView);
    }
}
