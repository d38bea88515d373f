/*
 * Lowers the purchase quantity in the relevance dialog by one, never below the product's minimum
 * buy count. It reads the current count from the adapter's selectedCount and writes the result
 * only as the text of quantityInput. It also recolors the step buttons and shows a toast when the
 * count is already at the minimum.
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
public final class QuantityDecreaseClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final MagicRelevanceDialogAdapter adapter;
    final TextView decreaseButton;
    final TextView increaseButton;
    final EditText quantityInput;

    QuantityDecreaseClickListener(MagicRelevanceDialogAdapter magicrelevancedialogadapter, TextView textview, TextView increaseButton, EditText edittext) {
        this.adapter = magicrelevancedialogadapter;
        this.decreaseButton = textview;
        this.increaseButton = increaseButton;
        this.quantityInput = edittext;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 18103, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // Works on a local copy; this method never writes selectedCount itself, it only puts the
        // new count into the field's text.
        int decreaseCount = this.adapter.selectedCount;
        // Already at the minimum: the decrease button gets #969696 and a toast names the minimum,
        // but only when the minimum is above 1. For example, with min 2 and count 2, the toast
        // appears and the count stays 2.
        if (this.adapter.selectedCount == this.adapter.product.mMin_buy_num && this.adapter.product.mMin_buy_num > 1) {
            this.decreaseButton.setTextColor(Color.parseColor("#969696"));
            ToastManager.getInstance(this.adapter.context).show(this.adapter.context.getString(R.string.dd_pd_min_num, new Object[]{String.valueOf(this.adapter.product.mMin_buy_num)}));
        }
        // The count drops only while it is above the minimum, so a count at or below the minimum
        // is left as it is.
        if (decreaseCount > this.adapter.product.mMin_buy_num) {
            decreaseCount--;
        }
        // The increase button gets #d4d4d4 when the new count equals the minimum and #969696
        // otherwise. For example, with min 1 and count 3, the count becomes 2 and the color is
        // #969696.
        if (decreaseCount == this.adapter.product.mMin_buy_num) {
            this.increaseButton.setTextColor(Color.parseColor("#d4d4d4"));
        } else {
            this.increaseButton.setTextColor(Color.parseColor("#969696"));
        }
        // The count reaches the adapter only through listeners on quantityInput, such as
        // QuantityTextWatcher.
        this.quantityInput.setText(String.valueOf(decreaseCount));
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
