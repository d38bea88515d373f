/*
 * Relays a click on one banner view to the adapter's bannerClickListener, with the position and
 * item captured at construction; the adapter field is read at click time, so it can be set after
 * this object exists.
 */
package com.dangdang.core.ui.autoscrollview.adapter;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class BannerItemClickListener implements View.OnClickListener{

    public static ChangeQuickRedirect changeQuickRedirect;
    final BannerPagerAdapter.BannerItem listener;
    final int position;
    final BannerPagerAdapter adapter;
    BannerItemClickListener(BannerPagerAdapter adapter, int position, BannerPagerAdapter.BannerItem listener) {
        this.adapter = adapter;
        this.position = position;
        this.listener = listener;
    }

    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // If a Robust patch handles this method, forwarding is skipped, but the exit call still
        // runs so the enter/exit instrumentation stays paired.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 24483, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // With no listener on the adapter, the click is ignored.
        if(adapter.bannerClickListener != null){
            adapter.bannerClickListener.onClick(position, listener);
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
