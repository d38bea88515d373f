/*
 * Opens the bound card's link when the card is clicked, using the card's key as both page source
 * and track key. The click is reported to the NBS and Sensors instrumentation on every path.
 */
package com.dangdang.buy2.home.binder;

import android.content.Context;
import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 点击响应
 */

@NBSInstrumented
public final class HomeCardClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final HomeCardBinder owner;
    final Context context;

    HomeCardClickListener(HomeCardBinder binder, Context context) {
        this.owner = binder;
        this.context = context;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        // The enter call is matched by an exit call and a Sensors track both on the patched early
        // return and at the normal end. Keep them paired when adding any new return.
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 13893, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // Before the first StyledCard bind there is no card, so the click is only tracked.
        if (owner.selectedItem != null) {
            String key = owner.selectedItem.getKey();
            UrlDispatcher.getInstance().resolveAction(context, owner.selectedItem.linkUrl)
                    .setPageSource(key).setTrackKey(key).start();
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
