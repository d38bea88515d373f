/*
 * Minus-button listener for a points-redeem cart row. It lowers the shown quantity by one, or,
 * when that would reach zero, hands the product to the adapter's point action listener instead. It
 * only writes the count edit's text; item.quantity is read here but not changed.
 */
package com.dangdang.buy2.cart.adapter;

import android.view.View;

import com.dangdang.buy2.cart.model.CartProduct2;
import com.dangdang.buy2.cart.viewholder.CartPointVH;
import com.dangdang.core.utils.KeyboardUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class QuantityDecreaseListener implements View.OnClickListener {
    final CartPointAdapter adapter;
    final CartProduct2 item;
    final CartPointVH viewHolder;

    QuantityDecreaseListener(CartPointAdapter adapter, CartProduct2 data, CartPointVH viewHolder) {
        this.adapter = adapter;
        this.item = data;
        this.viewHolder = viewHolder;
    }


    public static ChangeQuickRedirect patchRedirect;

    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // When an installed patch handles the click, the body is skipped and only the
        // instrumentation exit runs.
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 7274, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;

        }
        int countNum = item.quantity - 1;
        // Example: quantity 1 gives 0 and goes to the listener if one is set, with the edit left
        // unchanged; quantity 3 makes the edit show "2".
        if (countNum <= 0) {
            if (adapter.pointActionListener != null)
                adapter.pointActionListener.onPointAction(item);
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        viewHolder.countEdit.setText(String.valueOf(countNum));
        // Focus is cleared and the keyboard hidden, which ends any typing in the edit once the
        // count is replaced.
        viewHolder.countEdit.clearFocus();
        KeyboardUtils.hideKeyboardFromView(viewHolder.countEdit, adapter.context);
        NBSActionInstrumentation.onClickEventExit();
    }

}
