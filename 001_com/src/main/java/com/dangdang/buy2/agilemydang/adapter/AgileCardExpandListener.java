/*
 * Opens an editing card on click when its item is not yet selected. It hides the collapsed view,
 * shows the expanded panel, and slides the side view left while the panel slides in from the
 * right, both by slideDistance over 200 ms. The selected flag then marks the card as open, and
 * AgileCardCollapseListener checks that flag to close it.
 */
package com.dangdang.buy2.agilemydang.adapter;

import android.animation.ObjectAnimator;
import android.view.View;

import com.dangdang.buy2.agilemydang.model.AgileBaseInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * 展开listener
 */
@NBSInstrumented
public final class AgileCardExpandListener implements View.OnClickListener {
    /**
     * patch redirect
     */
    public static ChangeQuickRedirect patchRedirect;
    /**
     * 展开view
     */
    final View expandedView;
    /**
     * 缩起view
     */
    final View collapsedView;
    /**
     * 滑动view
     */
    final View sideView;
    /**
     * item
     */
    final AgileBaseInfo item;
    /**
     * adapter
     */
    final AgileCardEditingAdapter adapter;

    /**
     * construct
     *
     * @param adapter       adapter
     * @param item          item
     * @param collapsedView 卡片view
     * @param expandedView  展开view
     * @param sideView      滑动view
     */
    AgileCardExpandListener(AgileCardEditingAdapter adapter, AgileBaseInfo item, View collapsedView, View expandedView, View sideView) {
        this.adapter = adapter;
        this.item = item;
        this.collapsedView = collapsedView;
        this.expandedView = expandedView;
        this.sideView = sideView;
    }

    @Override
    public final void onClick(View v) {

        NBSActionInstrumentation.onClickEventEnter(v, this);

        if (!PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 6088, new Class[]{View.class}, void.class).isSupported) {
            // A card that is already open ignores further expand clicks.
            if (!this.item.selected) {
                // INVISIBLE rather than GONE keeps the collapsed view's space in the layout while
                // the panel takes its place.
                this.collapsedView.setVisibility(View.INVISIBLE);
                this.expandedView.setVisibility(View.VISIBLE);
                float distance = this.adapter.slideDistance;
                // Example with slideDistance 120: the side view moves from 0 to -120 while the
                // expanded view moves from 120 to 0, so the panel ends where the side view
                // started.
                ObjectAnimator animator = ObjectAnimator.ofFloat(this.sideView, "translationX", new float[]{0.0F, -distance});
                animator.setDuration(200L).start();
                animator = ObjectAnimator.ofFloat(this.expandedView, "translationX", new float[]{distance, 0.0F});
                animator.setDuration(200L).start();
                // The flag is set at once, not when the animation ends, so a second tap during the
                // slide is ignored.
                this.item.selected = true;
            }
        }

        NBSActionInstrumentation.onClickEventExit();
    }
}
