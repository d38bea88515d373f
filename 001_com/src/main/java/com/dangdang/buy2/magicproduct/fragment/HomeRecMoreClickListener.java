/*
 * Sends a click on the recommendation "more" view through the URL dispatcher to the fragment's
 * bannerLinkUrl. Each way out of onClick closes the click instrumentation with the same
 * exit-and-track pair that the entry call opened.
 */
package com.dangdang.buy2.magicproduct.fragment;

import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * @Description: 点击跳转到推荐链接的监听器
 */
@NBSInstrumented
public final class HomeRecMoreClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    final MagicHomeRecFragment homeFragment;

    HomeRecMoreClickListener(MagicHomeRecFragment fragment) {
        homeFragment = fragment;
    }

    @SensorsDataInstrumented
    @Override
    public final void onClick(View view) {
        // Entry is recorded before the patch check, so the patched early return still ends with a
        // matching exit call.
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 18477, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // The link is read at click time, so it uses whatever bannerLinkUrl the fragment holds
        // when the view is tapped.
        UrlDispatcher.getInstance().resolveAction(homeFragment.context, homeFragment.bannerLinkUrl).start();
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
