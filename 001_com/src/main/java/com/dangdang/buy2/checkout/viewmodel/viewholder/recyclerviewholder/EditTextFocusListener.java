/*
 * Reacts to focus changes on a checkout row's note input. On gaining focus it asks the presenter
 * to focus the input; on losing focus it has the presenter save the note for this row position.
 */
package com.dangdang.buy2.checkout.viewmodel.viewholder.recyclerviewholder;

import android.view.View;
import android.widget.EditText;

import com.dangdang.buy2.checkout.callback.CheckoutContract;
import com.dangdang.buy2.checkout.viewmodel.viewholder.item.MessageItemHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class EditTextFocusListener implements View.OnFocusChangeListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final CheckoutProductRootViewHolder holder;
    final CheckoutContract.Presenter presenter;
    final int position;

    EditTextFocusListener(CheckoutProductRootViewHolder holder, CheckoutContract.Presenter presenter, int position) {
        this.holder = holder;
        this.presenter = presenter;
        this.position = position;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        // Robust hot-patch hook: when a patch in changeQuickRedirect handles this call, the
        // original logic is skipped. The boolean is passed as byte 1 or 0.
        if (PatchProxy.proxy(new Object[]{view, hasFocus ? (byte) 1 : 0}, this, changeQuickRedirect, false, 9119, new Class[]{View.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The saved text is read from the holder's messageInput, not from view, and is keyed by
        // the position captured at construction.
        if (!hasFocus) {
            if (view instanceof EditText) {
                presenter.saveCustomerMessage(((MessageItemHolder) holder.noteRow).messageInput, position);
                return;
            }
            return;
        }
        presenter.focusInput(((MessageItemHolder) holder.noteRow).messageInput);
    }
}
