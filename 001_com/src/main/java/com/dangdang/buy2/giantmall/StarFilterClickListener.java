/*
 * Click handler for the star-rating chips in the filter selector, using the same single-choice
 * toggle as the price and discount chips. Every chip in the WrapViewGroup is cleared, then the
 * clicked one takes the opposite of its earlier state. Each chip's tag is a Pair of strings. A
 * checked chip records its pair under "star", and an unchecked one clears the star entry with
 * empty strings.
 */
package com.dangdang.buy2.giantmall;

import android.util.Pair;
import android.view.View;

import com.dangdang.buy2.widget.WrapViewGroup;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class StarFilterClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final GiantMallSelectorActivity activity;

    StarFilterClickListener(GiantMallSelectorActivity giantMallSelectorActivity) {
        this.activity = giantMallSelectorActivity;
    }

    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 11432, new Class[]{View.class}, Void.TYPE).isSupported) {
            FilterHeadItemView filterHeadItemView = (FilterHeadItemView) view;
            // Captured before the reset loop, which would otherwise make every chip read as
            // unchecked.
            boolean isChecked = filterHeadItemView.isChecked();
            Pair pair = (Pair) filterHeadItemView.getTag();
            WrapViewGroup wrapViewGroup = (WrapViewGroup) filterHeadItemView.getParent();
            int childCount = wrapViewGroup.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View childAt = wrapViewGroup.getChildAt(i);
                if (childAt instanceof FilterHeadItemView) {
                    ((FilterHeadItemView) childAt).setChecked(false);
                }
            }
            // Clicking the chip that is already selected therefore leaves no star chip selected.
            filterHeadItemView.setChecked(!isChecked);
            // An untagged chip still toggles but changes no filter state.
            if (pair == null) {
                NBSActionInstrumentation.onClickEventExit();
                return;
            }
            if (filterHeadItemView.isChecked()) {
                this.activity.updateOptionChecked("star", (String) pair.first);
                // updateOptionChecked receives pair.first, while putFilter receives pair.second
                // and then pair.first.
                this.activity.putFilter("star", (String) pair.second, (String) pair.first);
            } else {
                this.activity.updateOptionChecked("star", "");
                this.activity.putFilter("star", "", "");
            }
            wrapViewGroup.invalidate();
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
