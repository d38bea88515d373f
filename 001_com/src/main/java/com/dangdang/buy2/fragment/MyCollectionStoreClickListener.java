/*
 * Routes to UrlRouter target 0 using the fragment's mContext when clicked. The NBS and SensorsData
 * click tracking calls surround it on both the patched path and the normal path.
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
public final class MyCollectionStoreClickListener implements View.OnClickListener {
    /**
     * the fragment
     */
    final MyCollectionStoreFragment fragment;

    /**
     * construtor of MyCollectionStoreClickListener
     */
    MyCollectionStoreClickListener(MyCollectionStoreFragment fragment) {
        this.fragment = fragment;
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    @SensorsDataInstrumented
    @Override
    public final void onClick(View v) {
        // onClickEventEnter opens tracking for this click; each exit path calls onClickEventExit
        // and trackViewOnClick, so the two stay paired.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 13008,
                new Class[]{View.class}, void.class).isSupported){
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // The clicked view does not affect the target, so every view sharing this listener routes
        // to the same place.
        UrlRouter.route(fragment.mContext, 0);
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
