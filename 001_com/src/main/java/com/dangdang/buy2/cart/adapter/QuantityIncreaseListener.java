/*
 * Plus-button listener for a points-redeem cart row. It raises the shown quantity by one when
 * adapter.selectedIndex covers the points for one more unit, and otherwise shows a toast. Only the
 * count edit's text changes; item.quantity is not changed here.
 */
package com.dangdang.buy2.cart.adapter;

import android.view.View;

import com.dangdang.buy2.cart.model.CartProduct2;
import com.dangdang.buy2.cart.viewholder.CartPointVH;
import com.dangdang.core.utils.KeyboardUtils;
import com.dangdang.core.utils.ToastManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class QuantityIncreaseListener implements View.OnClickListener {
    final CartPointAdapter adapter;
    final CartProduct2 item;
    final CartPointVH viewHolder;

    QuantityIncreaseListener(CartPointAdapter adapter, CartProduct2 data, CartPointVH holder) {
        this.adapter = adapter;
        this.item = data;
        this.viewHolder = holder;
    }

    public static ChangeQuickRedirect patchRedirect;

    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 7273, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;

        }
        // one more unit must still fit into the points the adapter holds
        if ((item.quantity * item.pointPrice) <= this.adapter.selectedIndex &&
                ((item.quantity * item.pointPrice) + item.pointPrice) <= this.adapter.selectedIndex) {
            // Example: quantity 2 and pointPrice 50. With selectedIndex 150, both 100 and 150 are
            // within it, so the edit shows 3. With selectedIndex 120, 150 exceeds it, so the toast
            // shows and the count stays.
            int countNum = item.quantity + 1;
            viewHolder.countEdit.setText(String.valueOf(countNum));
            viewHolder.countEdit.clearFocus();
            // Focus is cleared and the keyboard hidden after the new count is written.
            KeyboardUtils.hideKeyboardFromView(this.viewHolder.countEdit, this.adapter.context);
        } else {
            ToastManager.getInstance(adapter.context).showText("银铃铛不足");
        }
        NBSActionInstrumentation.onClickEventExit();
    }

}
