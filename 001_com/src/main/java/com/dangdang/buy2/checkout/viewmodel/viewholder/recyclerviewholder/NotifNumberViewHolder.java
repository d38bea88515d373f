/*
 * Binds the checkout row for the mobile number used for notifications. bind writes the
 * balance-payment phone into the field and passes the same value to presenter.setMobile. It then
 * wires the editor action and a NotifNumberFocusListener given this holder, the presenter, the
 * position and the model. titleText is looked up but never written here.
 */
package com.dangdang.buy2.checkout.viewmodel.viewholder.recyclerviewholder;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.checkout.callback.CheckoutContract;
import com.dangdang.buy2.checkout.input.EditorActionBinder;
import com.dangdang.buy2.checkout.models.CheckoutListModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 通知的手机号码
 */
public class NotifNumberViewHolder extends CheckoutBaseViewHolder {
    public static ChangeQuickRedirect patchRedirect86;
    private TextView titleText;
    EditText numberEdit;

    public NotifNumberViewHolder(View itemView) {
        super(itemView);
        titleText = (TextView) itemView.findViewById(R.id.title);
        numberEdit = (EditText) itemView.findViewById(R.id.number);
    }

    @Override
    public final void bind(final CheckoutListModel data, final CheckoutContract.Presenter<CheckoutListModel> presenter, final int pos) {
        if (PatchProxy.proxy(new Object[]{data, presenter, new Integer(pos)}, this, patchRedirect86, false, 9139, new Class[]{CheckoutListModel.class, CheckoutContract.Presenter.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.bind(data, presenter, pos);
        if (data == null) {
            return;
        }
        // Only data is checked for null. getBalancePayment() must also be non-null, or this line
        // throws.
        numberEdit.setText(data.getBalancePayment().getMobilePhone());
        // The presenter receives the model's number on every bind, before any edit by the user.
        presenter.setMobile(data.getBalancePayment().getMobilePhone());
        // Unlike IdentityCardViewHolder, which does this once in its constructor, the editor
        // action is bound again on each bind.
        EditorActionBinder.bindEditorAction(numberEdit);
        // A fresh listener on each bind replaces the old one, so its position and model always
        // match the row currently shown.
        numberEdit.setOnFocusChangeListener(new NotifNumberFocusListener(this, presenter, pos, data));
    }
}
