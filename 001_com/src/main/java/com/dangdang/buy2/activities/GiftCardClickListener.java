/*
 * Opens GiftCardDetailActivity for one gift-card row in the wallet. Each row that
 * GiftCardTabRefresher builds gets its own listener holding that row's DdmoneyListBean, which is
 * put into the intent under "DDMONEY". The click runs between the network-monitoring and analytics
 * hooks.
 */
package com.dangdang.buy2.activities;

import android.content.Intent;
import android.view.View;

import com.dangdang.model.GiftCardEntity;
import com.dangdang.buy2.im.ui.util.UrlRouter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class GiftCardClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Kept from construction but never read in onClick.
     */
    final GiftCardTabRefresher refresher;
    final GiftCardEntity.DdmoneyListBean bean;

    GiftCardClickListener(GiftCardTabRefresher refresher, GiftCardEntity.DdmoneyListBean bean) {
        this.refresher = refresher;
        this.bean = bean;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if(!PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 5083, new Class[]{View.class}, Void.TYPE).isSupported) {
            Intent intent = new Intent();
            intent.setClass(view.getContext(), GiftCardDetailActivity.class);
            intent.putExtra("DDMONEY", this.bean);
            // The view's context is used both for the intent's target class and for the launch
            // through UrlRouter, as no activity reference is held here.
            UrlRouter.startActivity(view.getContext(), intent);
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
