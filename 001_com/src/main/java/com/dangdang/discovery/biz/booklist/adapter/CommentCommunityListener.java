package com.dangdang.discovery.biz.booklist.adapter;

import android.os.Bundle;
import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.discovery.biz.booklist.model.BookListComment;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class CommentCommunityListener implements View.OnClickListener {

    public static ChangeQuickRedirect patchRedirect;
    final BookListDetailsAdapter adapter;
    final BookListComment comment;

    CommentCommunityListener(BookListDetailsAdapter adapter, BookListComment comment) {
        this.adapter = adapter;
        this.comment = comment;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        // Instrumentation enter runs before the patch check. Each of the two exits calls
        // onClickEventExit and then trackViewOnClick, so the click is always closed and recorded.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 30551, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // A new Bundle is made on every click, so the cust_id always comes from the comment this
        // listener was built with.
        Bundle bundle = new Bundle();
        bundle.putString("cust_id", comment.cust_id);
        // The extras must be set before start, or the route would open without the cust_id.
        UrlDispatcher.getInstance().resolveAction(v.getContext(), "mycommunity://").setExtras(bundle)
                .start();
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
