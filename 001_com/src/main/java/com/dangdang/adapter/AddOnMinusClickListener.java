/*
 * Handles a tap on the minus control of one add-on row in AddOnItemInnerAdapter. When the row
 * shows a quantity of 1, it opens a CommonDialog that asks whether to delete the item, with
 * RemoveItemDialogListener on the left button and DialogDismissListener on the right. Otherwise it
 * lowers the item's count in adapter.items and passes the new state to adapter.updateCart as
 * productId, a dot, then the count.
 */
package com.dangdang.adapter;

import android.graphics.Color;
import android.view.View;

import com.dangdang.buy2.R;
import com.dangdang.core.utils.CommonDialog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class AddOnMinusClickListener implements android.view.View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final AddOnItemInnerAdapter adapter;
    final AddOnItemInnerAdapter.ViewHolder holder;
    final int position;
    
    AddOnMinusClickListener(AddOnItemInnerAdapter adapter, AddOnItemInnerAdapter.ViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }
    
    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // When PatchProxy reports the call as supported, the body below is skipped. The exit and
        // tracking calls still run, so the onClickEventEnter above is always paired with an exit.
        if(PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 27, new Class[]{View.class}, void.class).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // The choice depends on the quantity text shown in the holder, not on the model count.
        // Text that is not a number makes parseInt throw NumberFormatException.
        if(Integer.parseInt(holder.quantityText.getText().toString()) == 1) {
            CommonDialog.CommonDialogBuilder builder = (new CommonDialog.CommonDialogBuilder(adapter.context)).useCustomStyle().setMessageTextSize(15F).setMessageColor(Color.parseColor("#222222")).setMessage(R.string.cart_delete_notify_message).setLeftButtonColor(Color.parseColor("#ff463c")).setLeftButtonText("\u786e\u5b9a", new RemoveItemDialogListener(this)).setRightButtonColor(Color.parseColor("#424242")).setRightButtonText("\u53d6\u6d88", new DialogDismissListener(this));
            builder.show();
        } else {
            // The count is lowered before the string is built, so the cart update carries the new
            // value: productId 1001 at count 3 sends "1001.2".
            adapter.items.get(position).count--;
            adapter.updateCart((new StringBuilder()).append(adapter.items.get(position).productId).append(".").append(adapter.items.get(position).count).toString());
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
