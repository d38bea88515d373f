/*
 * Click handler that calls UrlRouter.route with the fragment's context and the value 0, and does
 * nothing else.
 */
package com.dangdang.buy2.fragment;

import android.view.View;

import com.dangdang.buy2.im.ui.util.UrlRouter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class CartClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect redirect = null;

    final MyCollectionProductFragment fragment;

    CartClickListener(MyCollectionProductFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        // Instrumentation enter is paired with the exit and tracking calls on both return paths
        // below.
        NBSActionInstrumentation.onClickEventEnter(view,this);

        // A supported PatchProxy redirect replaces the routing call, but the exit and tracking
        // calls still run.
        if (PatchProxy
                .proxy(new Object[] { view }, this, redirect, false, 12980, new Class[] { View.class }, Void.TYPE)
                .isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }

        // Routing needs only the fragment's context, so the listener keeps no state besides the
        // fragment.
        UrlRouter.route(this.fragment.mContext, 0);

        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
