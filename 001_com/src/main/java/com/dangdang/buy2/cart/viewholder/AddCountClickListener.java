/*
 * Handles a tap on a cart product's increase button. Unless the product's addDisabled flag is set,
 * it writes one more than the edit quantity into the holder's count field, clears the field's
 * focus and reports a click statistic with the holder's item id.
 */
package com.dangdang.buy2.cart.viewholder;

import android.view.View;

import com.dangdang.buy2.cart.model.CartProduct2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class AddCountClickListener implements View.OnClickListener {

    public static ChangeQuickRedirect patchRedirect;

    final CartProductVH holder;
    final CartProduct2 product;

    AddCountClickListener(CartProductVH holder, CartProduct2 product) {
        this.holder = holder;
        this.product = product;
    }

    @Override
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // When PatchProxy reports the call as supported, the body is skipped. Each return path
        // still calls onClickEventExit to pair with onClickEventEnter.
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 7781, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        if (product.addDisabled) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // The new count builds on editQuantity, not quantity, so it follows any pending edit:
        // editQuantity 3 puts 4 in the field. The product itself is not changed here.
        int quantity = product.editQuantity + 1;
        holder.countEdit.setText(String.valueOf(quantity));
        holder.countEdit.clearFocus();
        // 点击统计
        holder.reportStat(8802, CartProductVH.getItemId(holder));
        NBSActionInstrumentation.onClickEventExit();
    }
}
