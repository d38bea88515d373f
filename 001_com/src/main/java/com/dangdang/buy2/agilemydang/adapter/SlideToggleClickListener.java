/*
 * Click handler that opens a card row once: it hides one view, shows the reveal view and slides
 * both sideways, then marks the card revealed so later clicks do nothing.
 */
package com.dangdang.buy2.agilemydang.adapter;

import android.animation.ObjectAnimator;
import android.view.View;

import com.dangdang.buy2.agilemydang.model.AgileCardItem;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class SlideToggleClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect quickRedirect;
    final AgileCardEditingAdapter adapter;
    final AgileCardItem card;
    final View hideView;
    final View revealView;
    final View slideView;

    SlideToggleClickListener(AgileCardEditingAdapter adapter, AgileCardItem card, View hideView, View revealView, View slideView) {
        this.adapter = adapter;
        this.card = card;
        this.hideView = hideView;
        this.revealView = revealView;
        this.slideView = slideView;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, quickRedirect, false, 7189, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // The revealed flag lives on the card item, not the view, and this listener only opens;
        // nothing here slides the row back.
        if (!this.card.revealed) {
            this.hideView.setVisibility(View.INVISIBLE);
            this.revealView.setVisibility(View.VISIBLE);
            // Both animations run 200 ms over adapter.slideDistance in step: with a distance of
            // 120, slideView moves from 0 to -120 while revealView moves from 120 to 0, entering
            // from the right as slideView leaves to the left.
            ObjectAnimator.ofFloat(this.slideView, "translationX", new float[]{0.0F, -this.adapter.slideDistance}).setDuration(200L).start();
            ObjectAnimator.ofFloat(this.revealView, "translationX", new float[]{this.adapter.slideDistance, 0.0F}).setDuration(200L).start();
            // Set in the same click that starts the animations, so a second tap during the 200 ms
            // run is already ignored.
            this.card.revealed = true;
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
