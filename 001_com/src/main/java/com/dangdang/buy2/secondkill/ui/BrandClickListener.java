/*
 * Sends a tap on a brand card to the card's link through UrlDispatcher, adding a fixed type
 * parameter; BrandViewHolder creates a new one on each bind and sets it on the card root.
 */
package com.dangdang.buy2.secondkill.ui;

import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.model.SecondKillProductInfo;
import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class BrandClickListener implements View.OnClickListener {

    public static ChangeQuickRedirect changeQuickRedirect;

    BrandClickListener(BrandViewHolder holder, SecondKillProductInfo info) {
        this.holder = holder;
        this.info = info;
    }

    @Override
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // When PatchProxy reports the call as handled, the body below is skipped, but the exit
        // call still runs so every enter stays paired with an exit.
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 19069, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // A null link becomes an empty string before routing; the context is the one stored by
        // BrandViewHolder.bindView.
        UrlDispatcher.getInstance().route(holder.context, StringUtils.nullToEmpty(info.linkUrl)).withParams("type=seckillspecialmix").start();
        NBSActionInstrumentation.onClickEventExit();
    }

    final BrandViewHolder holder;
    final SecondKillProductInfo info;
}
