/*
 * Handles the "−" button on a cart product row. In edit mode, the selected flag lowers the edit
 * count but never below 1. Otherwise, a count of 1 removes the product and any larger count is
 * lowered by one in the edit field. Then it clears focus and reports a click stat.
 */
package com.dangdang.buy2.cart.viewholder;

import android.view.View;

import com.dangdang.buy2.cart.model.CartProduct2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * 购物车点击 “－”监听
 */
@NBSInstrumented
public final class ProductDecreaseClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final CartProduct2              item;
    final CartProductVH             viewHolder;

    ProductDecreaseClickListener(CartProductVH vh, CartProduct2 product) {
        viewHolder = vh;
        item = product;
    }

    @Override
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // Every return path calls onClickEventExit, so each enter call is paired with an exit
        // call.
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 7782, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // A locked count ignores the click entirely, and no stat is reported.
        if (item.countLocked) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        int number;
        if (viewHolder.selected) {
            // Works from the pending edit count. For example, an editCount of 1 gives 0, which is
            // clamped back to 1.
            number = item.editCount - 1;
            if (number <= 0) {
                number = 1;
            }

            viewHolder.countEdit.setText(String.valueOf(number));
        } else {
            // Outside edit mode the committed count is used. A count of 1 means the minus button
            // removes the item instead of going to 0.
            number = item.count;
            if (number == 1) {
                viewHolder.removeProduct();
            } else {
                number = item.count - 1;
                viewHolder.countEdit.setText(String.valueOf(number));
            }
        }

        // Focus is cleared after the text changes, whichever branch ran, except after a removal,
        // where no text is set.
        viewHolder.countEdit.clearFocus();
        viewHolder.reportStat(8803, viewHolder.getStatParam());
        NBSActionInstrumentation.onClickEventExit();
    }
}
