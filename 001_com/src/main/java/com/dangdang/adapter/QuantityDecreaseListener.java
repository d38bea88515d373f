/*
 * Handles the minus button for one product row of AddOnItemInnerAdapter. It reads the quantity
 * shown in the row. At one, it asks through a dialog whether to remove the item. Otherwise, it
 * lowers the product's count in the adapter's list and passes the new value to updateCart.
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

@NBSInstrumented
public final class QuantityDecreaseListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final AddOnItemInnerAdapter adapter;
    final AddOnItemInnerAdapter.ViewHolder holder;
    /**
     * Index into the adapter's productList captured when this listener was created; the click acts
     * on whatever product sits at that index at the time.
     */
    final int position;

    QuantityDecreaseListener(AddOnItemInnerAdapter adapter, AddOnItemInnerAdapter.ViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 27, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        String currentCount = this.holder.quantityText.getText().toString();
        // The displayed text must parse as an integer, or parseInt throws NumberFormatException.
        // The count never drops from 1 to 0 here; removing the item goes through the dialog's
        // RemoveItemDialogListener instead.
        if (Integer.parseInt(currentCount) == 1) {
            new CommonDialog.CommonDialogBuilder(this.adapter.context).applyCustomStyle().setMessageTextSize(15.0F).setMessageTextColor(Color.parseColor("#222222")).setMessage(R.string.cart_delete_notify_message).setLeftButtonTextColor(Color.parseColor("#ff463c")).setLeftButton("确定", new RemoveItemDialogListener(this)).setRightButtonTextColor(Color.parseColor("#424242")).setRightButton("取消", new DismissClickListener(this)).show();
        } else {
            // The count in the list is lowered before the cart string is built. For example,
            // productId 123 with count 3 becomes 2, and updateCart receives "123.2".
            this.adapter.productList.get(this.position).productCount--;
            this.adapter.updateCart(this.adapter.productList.get(this.position).productId + "." + this.adapter.productList.get(this.position).productCount);
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
