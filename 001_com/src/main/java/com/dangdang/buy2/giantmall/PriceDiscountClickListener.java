/*
 * Click handler for the price and discount chips in the filter selector, which act as a
 * single-choice group inside their WrapViewGroup. A click clears every chip in the group, then
 * sets the clicked one to the opposite of its earlier state. A second tap on the selected chip
 * therefore leaves none selected. The chip's FilterOption tag decides whether the price or the
 * discount selection is updated, and the activity's checked state and filter entry are then set to
 * the chosen value or cleared with empty strings.
 */
package com.dangdang.buy2.giantmall;

import android.view.View;

import com.dangdang.buy2.widget.WrapViewGroup;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class PriceDiscountClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final GiantMallSelectorActivity activity;

    PriceDiscountClickListener(GiantMallSelectorActivity giantMallSelectorActivity) {
        this.activity = giantMallSelectorActivity;
    }

    @Override
    public final void onClick(View view) {
        // Instrumentation enter and exit are paired on every return path, the early ones included.
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 11433, new Class[]{View.class}, Void.TYPE).isSupported) {
            FilterHeadItemView filterHeadItemView = (FilterHeadItemView) view;
            // Read before the loop below resets all chips, since that loop would overwrite it.
            boolean isChecked = filterHeadItemView.isChecked();
            FilterOption filterOption = (FilterOption) view.getTag();
            WrapViewGroup wrapViewGroup = (WrapViewGroup) view.getParent();
            int childCount = wrapViewGroup.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View childAt = wrapViewGroup.getChildAt(i);
                if (childAt instanceof FilterHeadItemView) {
                    ((FilterHeadItemView) childAt).setChecked(false);
                }
            }
            // Example: a chip that was checked reads true here, so after the reset it becomes
            // false and no chip stays selected.
            filterHeadItemView.setChecked(!isChecked);
            // An untagged chip still toggles but changes no filter state.
            if (filterOption == null) {
                NBSActionInstrumentation.onClickEventExit();
                return;
            }
            // Type "1" is stored under "price" by the option's value; any other type goes under
            // "discount" keyed by its label.
            if ("1".equals(filterOption.type)) {
                if (filterHeadItemView.isChecked()) {
                    this.activity.selectedPrice = filterOption;
                    this.activity.updateOptionChecked("price", this.activity.selectedPrice.value);
                    this.activity.putFilter("price", this.activity.selectedPrice.value, this.activity.selectedPrice.value);
                } else {
                    this.activity.selectedPrice = null;
                    this.activity.updateOptionChecked("price", "");
                    this.activity.putFilter("price", "", "");
                }
            } else if (filterHeadItemView.isChecked()) {
                this.activity.selectedDiscount = filterOption;
                this.activity.updateOptionChecked("discount", this.activity.selectedDiscount.label);
                this.activity.putFilter("discount", this.activity.selectedDiscount.label, this.activity.selectedDiscount.label);
            } else {
                this.activity.selectedDiscount = null;
                this.activity.updateOptionChecked("discount", "");
                this.activity.putFilter("discount", "", "");
            }
            wrapViewGroup.invalidate();
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
