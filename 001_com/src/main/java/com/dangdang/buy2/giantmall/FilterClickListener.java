/*
 * Handles a tap on a price or discount chip in the selector screen and makes each chip group act
 * as a single-choice list that can also be left empty. It unchecks every ChooseView in the tapped
 * chip's WrapViewGroup, sets the tapped chip to the opposite of its old state, and then stores,
 * reports and applies the choice on the activity. The chip's tag is expected to be a FilterOption
 * whose type picks price or discount.
 */
package com.dangdang.buy2.giantmall;

import android.view.View;

import com.dangdang.buy2.widget.WrapViewGroup;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class FilterClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    final GiantMallSelectorActivity activity;

    FilterClickListener(GiantMallSelectorActivity activity) {
        this.activity = activity;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 13426, new Class[]{View.class}, void.class).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        ChooseView view = (ChooseView) v;
        // The old state must be read before the loop below unchecks every chip; otherwise a second
        // tap could never deselect.
        boolean checked = view.isChecked();
        // A chip with no tag still toggles on screen but changes no filter.
        FilterOption data = (FilterOption) v.getTag();
        WrapViewGroup group = (WrapViewGroup) v.getParent();
        // Example: with chips A, B and C and B checked, tapping B unchecks all three and sets B to
        // !true, leaving none selected; tapping C instead leaves only C checked.
        int count = group.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = group.getChildAt(i);
            if (child instanceof ChooseView) {
                ((ChooseView) child).setChecked(false);
            }
        }
        view.setChecked(!checked);
        if (data == null) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // Type "1" means a price option; any other type, including null, is treated as a discount
        // option.
        if ("1".equals(data.type)) {
            if (view.isChecked()) {
                activity.selectedPrice = data;
                GiantMallSelectorActivity.trackFilter(activity, "price", activity.selectedPrice.price);
                // The same price string is passed both as the filter value and as the third
                // argument.
                activity.applyFilter("price", activity.selectedPrice.price, activity.selectedPrice.price);
            } else {
                activity.selectedPrice = null;
                GiantMallSelectorActivity.trackFilter(activity, "price", "");
                // Deselecting sends empty strings, which clears the price filter.
                activity.applyFilter("price", "", "");
            }
        } else {
            if (view.isChecked()) {
                activity.selectedDiscount = data;
                GiantMallSelectorActivity.trackFilter(activity, "discount", activity.selectedDiscount.discount);
                activity.applyFilter("discount", activity.selectedDiscount.discount, activity.selectedDiscount.discount);
            } else {
                activity.selectedDiscount = null;
                GiantMallSelectorActivity.trackFilter(activity, "discount", "");
                activity.applyFilter("discount", "", "");
            }
        }
        // Redraws the group after the checked states have changed.
        group.invalidate();
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
