/*
 * Raises the purchase quantity in the relevance dialog by one, never above the product's maximum
 * buy count. It reads the current count from the adapter's selectedCount and writes the result
 * only as the text of quantityInput. It also recolors the step buttons and shows a toast when the
 * count is already at the maximum.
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

@NBSInstrumented
public final class QuantityIncreaseClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final MagicRelevanceDialogAdapter adapter;
    final TextView increaseButton;
    final TextView decreaseButton;
    final EditText quantityInput;

    QuantityIncreaseClickListener(MagicRelevanceDialogAdapter magicrelevancedialogadapter, TextView textview, TextView decreaseButton, EditText edittext) {
        this.adapter = magicrelevancedialogadapter;
        this.increaseButton = textview;
        this.decreaseButton = decreaseButton;
        this.quantityInput = edittext;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 18104, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // Works on a local copy; selectedCount is not written here, only the field text.
        int increaseCount = this.adapter.selectedCount;
        // Already at the maximum: the increase button is recolored and a toast names the maximum.
        // Unlike the decrease side, this toast appears for any maximum value.
        if (this.adapter.selectedCount == this.adapter.product.mMax_buy_num) {
            this.increaseButton.setTextColor(Color.parseColor("#d4d4d4"));
            ToastManager.getInstance(this.adapter.context).show(this.adapter.context.getString(R.string.dd_pd_max_num, new Object[]{String.valueOf(this.adapter.product.mMax_buy_num)}));
        }
        // For example, with max 5, count 4 becomes 5 and the increase button gets #d4d4d4, while
        // count 3 becomes 4 and the button gets #969696.
        if (increaseCount < this.adapter.product.mMax_buy_num) {
            increaseCount++;
        }
        if (increaseCount == this.adapter.product.mMax_buy_num) {
            this.increaseButton.setTextColor(Color.parseColor("#d4d4d4"));
        } else {
            this.increaseButton.setTextColor(Color.parseColor("#969696"));
        }
        // After any increase tap, the decrease button gets #969696 whatever the new count is.
        this.decreaseButton.setTextColor(Color.parseColor("#969696"));
        // Listeners on quantityInput, such as QuantityTextWatcher, receive the new count from this
        // text.
        this.quantityInput.setText(String.valueOf(increaseCount));
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
