/*
 * Handles a tap on the close control of a RecommendFeedbackLayout. When the layout has a callback,
 * the tap fades the layout out of its parent, posts a FeedbackHideRunnable that hides the
 * container's children, and then asks the callback to refresh. Without a callback the tap runs
 * only the instrumentation calls.
 */
package com.dangdang.buy2.home.view;

import android.view.View;
import android.view.ViewGroup;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;
import androidx.transition.Fade;
import androidx.transition.TransitionManager;
import androidx.transition.TransitionSet;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class FeedbackCloseClickListener implements View.OnClickListener {
    /**
     * Static hook that PatchProxy checks on every click; while it is unset, the normal body below
     * runs.
     */
    public static ChangeQuickRedirect quickRedirect;
    /**
     * Feedback layout this listener closes; it is fixed at construction.
     */
    final RecommendFeedbackLayout layout;

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // If PatchProxy reports the call as supported, the body is skipped, but the exit and
        // click-tracking calls still run so they stay paired with the enter call above.
        if (PatchProxy.proxy(new Object[]{view}, this, quickRedirect, false, 14541, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // With no callback the close tap changes nothing, and the layout stays visible.
        if (this.layout.callback != null) {
            RecommendFeedbackLayout feedbackLayout = this.layout;
            // Fade the layout out, then hide its children once it is gone
            if (!PatchProxy.proxy(new Object[0], feedbackLayout, RecommendFeedbackLayout.changeQuickRedirect, false, 14537, new Class[0], Void.TYPE).isSupported) {
                TransitionSet transitionSet = new TransitionSet();
                // Fade mode 2 is Fade.OUT, so only the disappearing side is animated, over 400 ms
                // with a fast-out-slow-in curve.
                transitionSet.addTransition(new Fade(2));
                transitionSet.setDuration(400L);
                transitionSet.setInterpolator(new FastOutSlowInInterpolator());
                // The transition is scoped to the parent. A detached layout is simply hidden
                // without animation, and an exception while starting the transition is ignored, so
                // the hide below still runs.
                if (feedbackLayout.getParent() != null) {
                    try {
                        TransitionManager.beginDelayedTransition((ViewGroup) feedbackLayout.getParent(), transitionSet);
                    } catch (Exception e) {
                    }
                }
                // Posting the child hide defers it until after this call, so the
                // fade is already begun when it runs.
                feedbackLayout.setVisibility(View.GONE);
                feedbackLayout.post(new FeedbackHideRunnable(feedbackLayout));
            }
            // refresh runs in this same call, before the posted runnable has hidden the children,
            // because posted work only runs once onClick has returned.
            this.layout.callback.refresh();
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    FeedbackCloseClickListener(RecommendFeedbackLayout recommendFeedbackLayout) {
        this.layout = recommendFeedbackLayout;
    }
}
