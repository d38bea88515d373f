package com.dangdang.buy2.agilemydang.viewholder;

import android.content.Context;
import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.util.DataHelper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class BookListClickListener implements View.OnClickListener {
    /**
     * Static redirect hook read by PatchProxy.proxy; while it is null, the method's own body runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    final Context context;
    final AgileBookListVH bookListVH;

    BookListClickListener(AgileBookListVH bh, Context ctx) {
        this.bookListVH = bh;
        this.context = ctx;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // When PatchProxy reports the call as supported, the redirected code has already handled
        // the click, so only the instrumentation is closed before returning.
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 7696, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }

        // Not logged in: open the login page instead
        if (DataHelper.isUserLoggedIn(context)) {
            bookListVH.writeBookListView(context);
        } else {
            UrlDispatcher.getInstance().resolveAction(context, "login://").execute();
        }
        // Exit and tracking run after either branch, pairing with the enter call at the top.
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
