/*
 * Handles a tap on a DangDuProductCard by flipping the card. If the card's timer is running, it
 * cancels that timer and passes the card to DangDuProductCard.resetHideTimer.
 */
package com.dangdang.discovery.view;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * 点击控件的翻动面展示事件监听器
 *
 */
@NBSInstrumented
public final class CardClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final DangDuProductCard card;

    CardClickListener(DangDuProductCard card) {
        this.card = card;
    }

    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        Class cls = Void.TYPE;
        // When patchRedirect handles the click, the body is skipped. onClickEventExit is still
        // called on that path, so every onClickEventEnter stays paired.
        if (PatchProxy.proxy(new Object[] { view }, this, patchRedirect, false, 28582, new Class[] { View.class }, cls).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        card.flipCard();
        // The timer is touched only when it is non-null, so a card without a timer just flips.
        if (card.timer != null) {
            card.timer.cancel();
            DangDuProductCard.resetHideTimer(card);
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
