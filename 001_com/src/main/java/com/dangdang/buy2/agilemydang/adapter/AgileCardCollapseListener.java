/*
 * Closes a swiped-open editing card on click. It acts only when the item's selected flag is true,
 * which AgileCardExpandListener sets. It then slides the card and its expanded panel back by the
 * adapter's slideDistance, and AgileCardAnimatorListener restores visibility when the panel's
 * slide ends.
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
 * 收起listener
 */
@NBSInstrumented
public final class AgileCardCollapseListener implements View.OnClickListener {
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
    AgileCardCollapseListener(AgileCardEditingAdapter adapter, AgileBaseInfo item, View collapsedView, View expandedView, View sideView) {
        this.adapter = adapter;
        this.item = item;
        this.collapsedView = collapsedView;
        this.expandedView = expandedView;
        this.sideView = sideView;
    }

    @Override
    public final void onClick(View v) {

        // The enter and exit instrumentation calls bracket the whole handler, so exit still runs
        // when a patch takes over.
        NBSActionInstrumentation.onClickEventEnter(v, this);

        if (!PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 6089, new Class[]{View.class}, void.class).isSupported) {
            // An unselected card is already closed, so a click on it does nothing.
            if (this.item.selected) {
                float distance = this.adapter.slideDistance;
                long duration = 200L;
                // Example with slideDistance 120: the collapsed view moves from -120 to 0 and the
                // expanded view from 0 to 120, both over 200 ms.
                ObjectAnimator animator = ObjectAnimator.ofFloat(this.collapsedView, "translationX", new float[]{-distance, 0.0F});
                animator.setDuration(duration).start();
                animator = ObjectAnimator.ofFloat(this.expandedView, "translationX", new float[]{0.0F, distance});
                animator.setDuration(duration);
                AgileCardAnimatorListener listener = new AgileCardAnimatorListener(this);
                // Only the expanded view's animator carries the end listener, so the visibility
                // swap waits for that slide to finish.
                animator.addListener(listener);
                animator.start();
                // The flag is cleared at once, before the animation ends, so a second click during
                // the slide is ignored.
                this.item.selected = false;
            }
        }

        NBSActionInstrumentation.onClickEventExit();
    }
}
