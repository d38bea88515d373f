/*
 * Handles focus on the notification phone number field of a checkout row. On focus loss it reports
 * the field and the row position to the presenter through onPhoneChanged. On focus gain it reports
 * the field to focusInput and clears it if it still holds the mobile phone number from the row
 * model's balance payment data.
 */
package com.dangdang.buy2.checkout.viewmodel.viewholder.recyclerviewholder;

import android.view.View;
import android.widget.EditText;

import com.dangdang.buy2.checkout.callback.CheckoutContract;
import com.dangdang.buy2.checkout.models.CheckoutListModel;
import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 监听文本框的焦点变更事件
 */
public final class NotifNumberFocusListener implements View.OnFocusChangeListener {

    public static ChangeQuickRedirect changeQuickRedirect;

    final NotifNumberViewHolder holder;
    final CheckoutContract.Presenter listener;
    final int position;
    final CheckoutListModel model;


    /**
     * 初始化父引用和其他字段
     *
     * @param holder
     * @param listener
     * @param position
     * @param model
     */
    NotifNumberFocusListener(final NotifNumberViewHolder holder,
                             final CheckoutContract.Presenter listener,
                             final int position,
                             final CheckoutListModel model) {
        this.holder = holder;
        this.listener = listener;
        this.position = position;
        this.model = model;
    }


    @Override
    public final void onFocusChange(final View view, final boolean hasFocus) {
        if (PatchProxy.proxy(new Object[]{view, hasFocus ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, 9140, new Class[]{View.class, boolean.class}, Void.TYPE).isSupported) {
            return;
        }
        // The phone change is reported only when focus is lost and the view is an EditText. The
        // holder's numberEdit is sent rather than the view argument.
        if (!hasFocus) {
            if (view instanceof EditText) {
                listener.onPhoneChanged(holder.numberEdit, position);
            }
        } else {
            listener.focusInput(holder.numberEdit);
            // Both strings pass through nullToEmpty before comparing, so a missing value is
            // compared as an empty string instead of causing a null call to equals.
            String number = StringUtils.nullToEmpty(holder.numberEdit.getText().toString());
            String phoneNumber = StringUtils.nullToEmpty(model.getBalancePayment().getMobilePhone());
            // Only an exact match is cleared. For example, a field still showing the stored number
            // becomes empty, while a field the user has edited to any other text keeps it.
            if (number.equals(phoneNumber)) {
                holder.numberEdit.setText("");
            }
        }
    }
}
