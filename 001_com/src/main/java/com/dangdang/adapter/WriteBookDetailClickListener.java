package com.dangdang.adapter;

import android.view.View;

import com.dangdang.model.WriteBook;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import com.dangdang.core.controller.UrlDispatcher;

@NBSInstrumented
public final class WriteBookDetailClickListener implements View.OnClickListener {
    /**
     * Static patch hook consulted at the start of onClick.
     */
    public static ChangeQuickRedirect patchRedirect;
    final CommunityUserAdapter adapter;
    final WriteBook book;

    WriteBookDetailClickListener(CommunityUserAdapter communityUserAdapter, WriteBook writeBook) {
        this.adapter = communityUserAdapter;
        this.book = writeBook;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // If the patch proxy reports the click handled, navigation is skipped but the exit and
        // tracking hooks still run.
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 290, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        UrlDispatcher.getInstance().resolveAction(this.adapter.mContext, "writebookdetail://bookid=" + this.book.bookId).start();
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
