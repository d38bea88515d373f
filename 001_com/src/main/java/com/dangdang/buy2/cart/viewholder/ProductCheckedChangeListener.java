/*
 * Handles a change to a cart product's checkbox. When a cart listener is present, it reports a
 * click statistic tagged with the new state and the holder's item id, then passes the node and
 * state to onItemChecked.
 */
package com.dangdang.buy2.cart.viewholder;

import android.widget.CompoundButton;

import com.dangdang.buy2.cart.model.CartNode;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ProductCheckedChangeListener implements android.widget.CompoundButton.OnCheckedChangeListener {

    public static ChangeQuickRedirect patchRedirect;

    final CartProductVH holder;
    final CartNode node;

    ProductCheckedChangeListener(CartProductVH holder, CartNode node) {
        this.holder = holder;
        this.node = node;
    }

    @Override
    public final void onCheckedChanged(android.widget.CompoundButton buttonView, boolean isChecked) {
        // The boolean is boxed as a Byte, 1 or 0, for the PatchProxy argument array.
        if (PatchProxy.proxy(new Object[]{buttonView, new Byte(isChecked ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, 7779, new Class[]{CompoundButton.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // 点击响应
        if (holder.cartListener != null) {
            // 点击统计
            final String tag = isChecked ? "status=勾选" : "status=反勾选";
            // The label reads status=勾选#<item id> when checked and status=反勾选#<item id> when
            // cleared.
            holder.reportStat(8801, tag + "#" + CartProductVH.getItemId(holder));
            // 选择商品
            holder.cartListener.onItemChecked(node, isChecked);
        }
    }
}
