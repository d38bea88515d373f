/*
 * Forwards a click on one banner page to the adapter's banner-click listener, passing the position
 * and item captured when this listener was built. The NBSActionInstrumentation enter and exit
 * calls and the SensorsDataAutoTrackHelper call bracket both exit paths, including the early
 * return taken when patchRedirect claims the call.
 */
package com.dangdang.buy2.shop.viewholder;

import android.view.View;

import com.dangdang.core.ui.autoscrollview.adapter.BannerPagerAdapter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * @desc 轮播图点击监听，转发给BannerPagerAdapter.OnBannerClickListener
 * @class BannerClickListener
 */

@NBSInstrumented
public final class BannerClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final BannerPagerAdapter owner;
    final int position;
    final BannerPagerAdapter.BannerItem item;

    BannerClickListener(BannerPagerAdapter owner, int position, BannerPagerAdapter.BannerItem item) {
        this.owner = owner;
        this.position = position;
        this.item = item;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // PatchProxy.proxy offers the call to the ChangeQuickRedirect held in patchRedirect; when
        // it reports isSupported, the body below is skipped, but the tracking exit calls still
        // run.
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 23606, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // The adapter's listener is read at click time rather than stored at construction, so a
        // listener set later still receives clicks; when it is null the click is only tracked.
        if (this.owner.listener != null) {
            this.owner.listener.onClick(this.position, this.item);
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
