package com.dangdang.adapter;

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
public final class CommunityLoginClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeRedirect;
    final CommunityUserAdapter adapter;

    CommunityLoginClickListener(CommunityUserAdapter communityUserAdapter) {
        this.adapter = communityUserAdapter;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (!PatchProxy.proxy(new Object[]{view}, this, changeRedirect, false, 283, new Class[]{View.class}, Void.TYPE).isSupported) {
            // Because login is read at click time, the same button goes straight to the request
            // once the user has logged in elsewhere.
            if (DataHelper.isUserLoggedIn(this.adapter.mContext)) {
                CommunityUserAdapter.requestCommunityUser(this.adapter);
            } else {
                UrlDispatcher.getInstance().resolveAction(this.adapter.mContext, "login://").dispatch();
            }
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
