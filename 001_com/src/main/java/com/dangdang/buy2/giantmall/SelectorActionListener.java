/*
 * Handles the clear and confirm buttons of the selector screen. Clear empties the selected filter
 * codes and texts and re-adds the stock filter when isInStock is 1. It then drops the chosen price
 * and discount, rebuilds the option rows, refreshes both lists and blanks both price inputs.
 * Confirm runs calculatePrice, returns the filter, price and discount to the caller as a RESULT_OK
 * result, and finishes the activity.
 */
package com.dangdang.buy2.giantmall;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.dangdang.buy2.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class SelectorActionListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    final GiantMallSelectorActivity activity;

    SelectorActionListener(GiantMallSelectorActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 11435, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // Ids other than clear and confirm do nothing beyond the instrumentation calls.
        switch (v.getId()) {
            case R.id.select_clear:
                if (activity.selectFilter != null) {
                    activity.selectFilter.getFilter().clear();
                    activity.selectFilter.getFilter_text().clear();
                }
                // With isInStock at 1, clearing still leaves the stock filter selected.
                if (activity.isInStock == 1)
                    activity.putFilter("stock", "1", "\u6709\u8d27");
                activity.selectedPrice = null;
                activity.selectedDiscount = null;
                // The option rows are rebuilt after the selection is emptied, so they are built
                // with no filters chosen.
                activity.buildOptions();
                if (activity.optionAdapter != null) activity.optionAdapter.notifyDataSetChanged();
                if (activity.filterHeadAdapter != null)
                    activity.filterHeadGrid.setAdapter(activity.filterHeadAdapter);
                activity.lowPriceInput.setText("");
                activity.highPriceInput.setText("");
                break;

            case R.id.select_sure:
                // calculatePrice runs before the extras are read, so whatever it derives from the
                // price inputs is already in place.
                activity.calculatePrice();
                Intent data = new Intent();
                data.putExtra("Selected", activity.selectFilter);
                data.putExtra("price", activity.selectedPrice);
                data.putExtra("discount", activity.selectedDiscount);
                activity.setResult(Activity.RESULT_OK, data);
                activity.finish();
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
