/*
 * Reports focus changes on the identity card number field to the presenter. Losing focus hands
 * numberEdit to onIdCardChanged, and gaining focus hands it to focusInput.
 */
package com.dangdang.buy2.checkout.viewmodel.viewholder.recyclerviewholder;

import android.view.View;
import android.widget.EditText;

import com.dangdang.buy2.checkout.callback.CheckoutContract;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 监听文本框的焦点变更事件
 */
public final class IdentityCardFocusListener implements View.OnFocusChangeListener {

    public static ChangeQuickRedirect changeQuickRedirect;

    final IdentityCardViewHolder holder;
    final CheckoutContract.Presenter listener;



    /**
     * 初始化父引用和其他字段
     *
     * @param holder
     * @param listener
     */
    IdentityCardFocusListener(final IdentityCardViewHolder holder,
                            final CheckoutContract.Presenter listener) {
        this.holder = holder;
        this.listener = listener;
    }


    @Override
    public final void onFocusChange(final View view, final boolean hasFocus) {
        if (PatchProxy.proxy(new Object[]{view, hasFocus ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, 9138, new Class[]{View.class, boolean.class}, Void.TYPE).isSupported) {
            return;
        }
        // The change is reported only when focus is lost and only when the view losing it is an
        // EditText. numberEdit is sent rather than the view argument, so the presenter reads the
        // holder's field.
        if (!hasFocus) {
            if (view instanceof EditText) {
                listener.onIdCardChanged(holder.numberEdit);
            }
        } else {
            // Focus gain has no EditText check, so focusInput is called for whatever view this
            // listener is attached to.
            listener.focusInput(holder.numberEdit);
        }
    }
}
