/*
 * Handles a tap on one lottery product card by routing to the product's appLotteryBtnUrl through
 * UrlDispatcher, with a tracking string built from the button text attached. LotteryVH's adapter
 * creates one listener for each bound card. The listener reads the outer view holder's Context
 * through adapter.vh.
 */
package com.dangdang.buy2.lottery.viewholder;

import android.view.View;

import com.dangdang.buy2.lottery.model.LotteryItem;
import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * 抽奖单品的点击事件：带打点信息跳转到配置的链接
 */
@NBSInstrumented
public final class ActiveProductClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;

    /**
     * Source of the Context used for navigation, reached through its vh field.
     */
    final LotteryVH.ActiveProductAdapter adapter;

    final LotteryItem product;

    ActiveProductClickListener(LotteryVH.ActiveProductAdapter adapter, LotteryItem product) {
        this.adapter = adapter;
        this.product = product;
    }

    @Override
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // When PatchProxy reports the call as supported, navigation is skipped, but
        // onClickEventExit still runs so the enter call is paired with an exit.
        if (PatchProxy.proxy(new Object[]{v},
                this,
                patchRedirect,
                false,
                14945, new Class[]{View.class}, void.class).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }

        // 点击打点
        String trackData = "floor=抽奖单品#btn=" + product.lotteryBtnDesc;
        // Example: a lotteryBtnDesc of "立即抽奖" gives the track "floor=抽奖单品#btn=立即抽奖", which is sent
        // along with the route.
        UrlDispatcher.getInstance().route(adapter.vh.context, product.appLotteryBtnUrl)
                .withTrack(trackData)
                .navigate();
        NBSActionInstrumentation.onClickEventExit();
    }
}
