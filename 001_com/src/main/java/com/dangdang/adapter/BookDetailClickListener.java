package com.dangdang.adapter;

import android.view.View;

import com.dangdang.business.model.BookListTheme;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import com.dangdang.core.controller.UrlDispatcher;

@NBSInstrumented
public final class BookDetailClickListener implements View.OnClickListener {
    /**
     * Static patch hook consulted by the PatchProxy check at the start of onClick.
     */
    public static ChangeQuickRedirect patchRedirect;
    final CommunityUserAdapter adapter;
    final BookListTheme theme;

    BookDetailClickListener(CommunityUserAdapter communityUserAdapter, BookListTheme bookListTheme) {
        this.adapter = communityUserAdapter;
        this.theme = bookListTheme;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // When the patch proxy reports the call as handled, navigation is skipped, but the exit
        // and tracking calls still run so the enter hook above stays paired.
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 289, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        UrlDispatcher.getInstance().resolveAction(this.adapter.mContext, "bookdetail://book_id=" + this.theme.book_id).start();
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
