/*
 * Click handler for the first cover image in a three-book row; onBind binds it to bookList[0]. It
 * resolves that list's contentJumpUrl through UrlDispatcher and starts the resulting action. $5
 * and $6 do the same for the second and third covers.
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
public class RichBookListSquareAdapter$4 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final RichBookListSquareAdapter adapter;
    final BookListTheme theme;

    RichBookListSquareAdapter$4(RichBookListSquareAdapter paramRichBookListSquareAdapter, BookListTheme paramBookListTheme) {
        adapter = paramRichBookListSquareAdapter;
        theme = paramBookListTheme;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View paramView) {
        // Each return path calls onClickEventExit and trackViewOnClick after this enter call,
        // which keeps the tracking pair balanced.
        NBSActionInstrumentation.onClickEventEnter(paramView, this);
        if (PatchProxy.proxy(new Object[]{paramView}, this, changeQuickRedirect, false, 31725, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(paramView);
            return;
        }
        // Only the cover image of the slot gets this listener; onBind sets no listener on the
        // slot's title or count text.
        UrlDispatcher.getInstance().resolveAction(this.adapter.mContext, this.theme.contentJumpUrl).start();
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(paramView);
    }
}
