/*
 * Reports focus changes on a product row's quantity field to the presenter. Losing focus sends the
 * count EditText and the row position to onQuantityChanged. Gaining focus sends the same field to
 * focusInput.
 */
package com.dangdang.buy2.checkout.viewmodel.viewholder.recyclerviewholder;

import android.view.View;
import android.widget.EditText;

import com.dangdang.buy2.checkout.callback.CheckoutContract;
import com.dangdang.buy2.checkout.viewmodel.viewholder.item.ProductCountViewHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 商品焦点变化监听
 */
public final class ProductFocusChangeListener implements View.OnFocusChangeListener {

    public static ChangeQuickRedirect changeQuickRedirect;

    final CheckoutSingleProductViewHolder holder;
    final CheckoutContract.Presenter listener;
    final int position;


    /**
     * 初始化父引用和其他字段
     *
     * @param holder
     * @param listener
     * @param position
     */
    ProductFocusChangeListener(final CheckoutSingleProductViewHolder holder,
                               final CheckoutContract.Presenter listener,
                               final int position) {
        this.holder = holder;
        this.listener = listener;
        this.position = position;
    }

    @Override
    public final void onFocusChange(final View view, final boolean hasFocus) {
        if (PatchProxy.proxy(new Object[]{view, hasFocus ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, 9131, new Class[]{View.class, boolean.class}, Void.TYPE).isSupported) {
            return;
        }
        // Both directions require the view to be an EditText. IdentityCardFocusListener differs
        // here, since it checks only on focus loss.
        if (view instanceof EditText) {
            if (!hasFocus) {
                // holder.countRow is cast to ProductCountViewHolder, so this listener relies on
                // the row's count holder being that type. The count EditText is passed rather than
                // the view argument.
                listener.onQuantityChanged(((ProductCountViewHolder) holder.countRow).countEditText, position);
            } else {
                listener.focusInput(((ProductCountViewHolder) holder.countRow).countEditText);
            }
        }
    }
}
