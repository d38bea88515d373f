/*
 * Commits a typed quantity when the keyboard's Done action fires in a cart product's count field.
 * Non-empty text is parsed, and if it differs from the confirmed quantity it is stored as
 * editQuantity and reported to the cart listener, unless the holder is selected. Empty text
 * restores the confirmed quantity. In both cases the field loses focus and the keyboard is hidden.
 */
package com.dangdang.buy2.cart.viewholder;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.dangdang.buy2.cart.model.CartProduct2;
import com.dangdang.core.utils.KeyboardUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class CountEditorActionListener implements android.widget.TextView.OnEditorActionListener {

    public static ChangeQuickRedirect patchRedirect;

    final CartProductVH holder;
    final CartProduct2 product;

    CountEditorActionListener(CartProductVH holder, CartProduct2 product) {
        this.holder = holder;
        this.product = product;
    }

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{v, new Integer(actionId), event}, this, patchRedirect, false, 7780, new Class[]{TextView.class, Integer.TYPE, KeyEvent.class}, Boolean.TYPE);
        // A supported PatchProxy result supplies the return value in place of the body.
        if (result.isSupported)
            return (Boolean) result.result;
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            final String text = holder.countEdit.getText().toString();
            if (!TextUtils.isEmpty(text)) {
                // Integer.valueOf throws NumberFormatException for text that is not a decimal int,
                // including numbers beyond int range.
                final int quantity = Integer.valueOf(text);
                // A value equal to the confirmed quantity leaves editQuantity untouched. With
                // quantity 2, text "5" sets editQuantity to 5 and, when the holder is not
                // selected, notifies the listener.
                if (product.quantity != quantity) {
                    product.editQuantity = quantity;
                    // 通知修改
                    if (!holder.selected && holder.cartListener != null) {
                        holder.cartListener.onQuantityChanged(product);
                    }
                }
            } else {
                // 恢复原数量
                holder.countEdit.setText(String.valueOf(product.quantity));
            }
            // 清除焦点
            holder.countEdit.clearFocus();
            // 收起键盘
            KeyboardUtils.hideKeyboardFromView(holder.countEdit, holder.context);
        }
        // Returning false lets the system also apply its default handling of the action.
        return false;
    }
}
