/*
 * Hands each label to showFeedbackItem on the feedback layout, then makes every container child
 * visible, animated with the same 300 ms fade and bottom slide that HideChildrenRunnable uses.
 * This re-shows children that the hiding runnable set GONE, along with whatever the labels added.
 */
package com.dangdang.buy2.home.view;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import androidx.transition.Fade;
import androidx.transition.Slide;
import androidx.transition.TransitionManager;
import androidx.transition.TransitionSet;

import com.dangdang.buy2.recommend.item.RecommendLabel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public final class PopulateItemsRunnable implements Runnable {
    public static ChangeQuickRedirect quickRedirect;
    final RecommendFeedbackLayout layout;
    /**
     * Raw list; each element is cast to RecommendLabel, so an element of another type throws and,
     * being caught below, stops population at that element.
     */
    final List items;

    PopulateItemsRunnable(RecommendFeedbackLayout layout, List items) {
        this.layout = layout;
        this.items = items;
    }

    @Override
    public final void run() {
        // When an installed patch handles this call, the patch result replaces the whole body.
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 11975, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        try {
            TransitionSet tr = new TransitionSet();
            tr.setOrdering(TransitionSet.ORDERING_TOGETHER);
            tr.setDuration(300);
            tr.addTransition(new Fade());
            tr.addTransition(new Slide(Gravity.BOTTOM));
            // Started before the labels are added and visibility changes, so both the additions
            // and the reappearing children animate.
            TransitionManager.beginDelayedTransition(layout, tr);

            // One inflater, built from the layout's context, is reused for every label.
            LayoutInflater inflater = LayoutInflater.from(this.layout.getContext());
            for (Object item : items) {
                RecommendFeedbackLayout.showFeedbackItem(this.layout, inflater, (RecommendLabel) item);
            }
            // Counted after population so that newly added children are made visible too.
            int count = this.layout.container.getChildCount();
            for (int i = 0; i < count; i++) {
                this.layout.container.getChildAt(i).setVisibility(View.VISIBLE);
            }
        } catch (Exception ex) {
            //ignored
        }
    }
}
