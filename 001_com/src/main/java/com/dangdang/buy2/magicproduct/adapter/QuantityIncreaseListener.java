/*
 * Handles a tap on the plus button of the quantity stepper in MagicColorSizeDialogAdapter. It
 * raises the shown quantity by one, up to the product's mMax_buy_num, and recolours the plus and
 * minus labels. The adapter's count is read but not written here; only numberEdit's text changes,
 * so any update of the count depends on whatever listens to that field.
 */
package com.dangdang.buy2.magicproduct.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dangdang.business.product.R;
import com.dangdang.core.utils.ToastManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 点击加号按钮时
 */
@NBSInstrumented
public final class QuantityIncreaseListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final MagicColorSizeDialogAdapter adapter;
    final TextView plusView;
    final TextView minusView;
    final EditText numberEdit;

    QuantityIncreaseListener(MagicColorSizeDialogAdapter adapter, TextView plusView, TextView minusView, EditText numberEdit) {
        this.adapter = adapter;
        this.plusView = plusView;
        this.minusView = minusView;
        this.numberEdit = numberEdit;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View paramView) {
        NBSActionInstrumentation.onClickEventEnter(paramView, this);
        if (PatchProxy.proxy(new Object[]{paramView}, this, changeQuickRedirect, false, 17986, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(paramView);
            return;
        }
        int i = this.adapter.count;
        int j = i;
        // Tapping while already at the limit shows the maximum-quantity toast and leaves the value
        // as it is.
        if (this.adapter.count == this.adapter.product.mMax_buy_num) {
            this.plusView.setTextColor(Color.parseColor("#d4d4d4"));
            ToastManager.getInstance(adapter.host.getContext()).show(adapter.host.getContext().getString(R.string.dd_pd_max_num, new Object[]{String.valueOf(this.adapter.product.mMax_buy_num)}));
        }
        // Example with max 5: count 4 becomes 5 and the plus label turns #d4d4d4; count 3 becomes
        // 4 and the label is set to #969696; count 5 stays 5 after the toast.
        if (j < this.adapter.product.mMax_buy_num)
            j++;
        i = j;
        if (j == this.adapter.product.mMax_buy_num) {
            this.plusView.setTextColor(Color.parseColor("#d4d4d4"));
            i = j;
        } else {
            this.plusView.setTextColor(Color.parseColor("#969696"));
        }
        // The minus label is reset to #969696 on every tap, whatever the resulting value.
        this.minusView.setTextColor(Color.parseColor("#969696"));
        this.numberEdit.setText(String.valueOf(i));
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(paramView);
    }
}
