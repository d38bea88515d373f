/*
 * Handles taps on star-rating chips in the selector screen with the same single-choice logic as
 * the price and discount chips. Each chip's tag is a Pair of strings. The first string goes to
 * tracking and to applyFilter's third argument, and the second goes to applyFilter's second
 * argument. All chips in the parent WrapViewGroup are unchecked and then the tapped chip is
 * flipped, so a second tap on a selected chip clears the star filter.
 */
package com.dangdang.buy2.giantmall;

import android.util.Pair;
import android.view.View;

import com.dangdang.buy2.widget.WrapViewGroup;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class TagClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    final GiantMallSelectorActivity activity;

    TagClickListener(GiantMallSelectorActivity activity) {
        this.activity = activity;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 13425, new Class[]{View.class}, void.class).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        ChooseView view = (ChooseView) v;
        // This is read before the loop below, which unchecks the tapped chip as well.
        boolean checked = view.isChecked();
        @SuppressWarnings("unchecked")
        Pair<String, String> data = (Pair<String, String>) view.getTag();
        WrapViewGroup group = (WrapViewGroup) view.getParent();
        int count = group.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = group.getChildAt(i);
            if (child instanceof ChooseView) {
                ((ChooseView) child).setChecked(false);
            }
        }
        view.setChecked(!checked);
        // A chip with no tag toggles on screen but changes no filter.
        if (data == null) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        if (view.isChecked()) {
            GiantMallSelectorActivity.trackFilter(activity, "star", data.first);
            activity.applyFilter("star", data.second, data.first);
        } else {
            GiantMallSelectorActivity.trackFilter(activity, "star", "");
            // Empty strings in both slots clear the star filter.
            activity.applyFilter("star", "", "");
        }
        // Redraws the group after the checked states have changed.
        group.invalidate();
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
