/*
 * Adds one feedback view for each ProductAttr to the layout, then makes every container child
 * visible. The change is animated with the same 300 ms fade-and-slide that FeedbackHideRunnable
 * uses to hide the children.
 */
package com.dangdang.buy2.home.view;

import android.view.LayoutInflater;
import android.view.View;

import androidx.transition.Fade;
import androidx.transition.Slide;
import androidx.transition.TransitionManager;
import androidx.transition.TransitionSet;

import com.dangdang.buy2.recommend.model.ProductAttr;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public final class FeedbackShowRunnable implements Runnable {
    public static ChangeQuickRedirect quickRedirect;
    final List<ProductAttr> items;
    final RecommendFeedbackLayout layout;

    /**
     * The list is raw, so each element is cast to ProductAttr in the loop. A wrong element type or
     * a null list throws inside the try block, and the catch ignores it, which stops the rest of
     * the work.
     */
    FeedbackShowRunnable(RecommendFeedbackLayout recommendFeedbackLayout, List list) {
        this.layout = recommendFeedbackLayout;
        this.items = list;
    }

    @Override
    public final void run() {
        if (!PatchProxy.proxy(new Object[0], this, quickRedirect, false, 14543, new Class[0], Void.TYPE).isSupported) {
            try {
                TransitionSet transitionSet = new TransitionSet();
                transitionSet.setOrdering(0);
                transitionSet.setDuration(300);
                transitionSet.addTransition(new Fade());
                transitionSet.addTransition(new Slide(80));
                // The transition begins before any views are added, so the new views fade and
                // slide in instead of appearing at once.
                TransitionManager.beginDelayedTransition(this.layout, transitionSet);
                LayoutInflater inflater = LayoutInflater.from(this.layout.getContext());
                // An empty list adds nothing, but the loop below still makes the existing children
                // visible.
                for (ProductAttr item : this.items) {
                    this.layout.addFeedbackItem(inflater, item);
                }
                // childCount is read after the additions, so the newly added views are counted
                // too.
                int childCount = this.layout.container.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    // This also re-shows children that an earlier hide set to
                    // gone.
                    this.layout.container.getChildAt(i).setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {
            }
        }
    }
}
