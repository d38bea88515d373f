/*
 * Watches a gift card text field and, after each edit, hands the holder's captchaInput view to the
 * presenter's onMobileChanged. Only afterTextChanged does any work. The other two callbacks are
 * required by TextWatcher and are left empty.
 */
package com.dangdang.buy2.checkout.viewmodel.viewholder.recyclerviewholder;

import android.text.Editable;
import android.text.TextWatcher;

import com.dangdang.buy2.checkout.callback.CheckoutContract;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 礼品卡输入框监听
 */
public final class GiftCardTextWatcher implements TextWatcher {

    public static ChangeQuickRedirect changeQuickRedirect;

    final CheckoutDDGiftCardViewHolder holder;
    /**
     * The Listener.
     */
    final CheckoutContract.Presenter listener;


    /**
     * 初始化父引用和其他字段
     *
     * @param holder the holder
     * @param listener the listener
     */
    GiftCardTextWatcher(final CheckoutDDGiftCardViewHolder holder, final CheckoutContract.Presenter listener) {
        this.holder = holder;
        this.listener = listener;
    }


    @Override
    public final void afterTextChanged(final Editable editable) {
        // If PatchProxy reports the call as supported, the presenter is not notified for this
        // edit.
        if (PatchProxy.proxy(new Object[]{editable}, this, changeQuickRedirect, false, 9078, new Class[]{Editable.class}, Void.TYPE).isSupported) {
            return;
        }
        // The view is passed rather than the Editable, so the presenter works with the holder's
        // captchaInput whatever field this watcher is attached to.
        listener.onMobileChanged(holder.captchaInput);
    }


    @Override
    public final void beforeTextChanged(final CharSequence charSequence, final int start, final int count, final int after) {
        // No Action
    }


    @Override
    public final void onTextChanged(final CharSequence charSequence, final int start, final int before, final int count) {
        // No Action
    }
}
