/*
 * Binds the ID-card number input row in checkout: a fixed title, an editable number field and a
 * clear button. The constructor builds one IdentityCardTextWatcher per holder and wires the editor
 * action once. bind fills the hint and number from the model's oversea identification, detaching
 * the watcher while the text is set and reattaching it afterwards. The clear and focus listeners
 * receive this holder, and numberEdit and clearButton are left package-visible, unlike titleText.
 */
package com.dangdang.buy2.checkout.viewmodel.viewholder.recyclerviewholder;

import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.checkout.callback.CheckoutContract;
import com.dangdang.buy2.checkout.input.EditorActionBinder;
import com.dangdang.buy2.checkout.models.CheckoutListModel;
import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class IdentityCardViewHolder extends CheckoutBaseViewHolder {
    public static ChangeQuickRedirect patchRedirect85;
    private TextView titleText;
    EditText numberEdit;
    View clearButton;
    private TextWatcher numberWatcher;

    public IdentityCardViewHolder(View itemView) {
        super(itemView);
        // Keeping one watcher instance lets bind remove exactly the listener it added earlier. A
        // new instance per bind could not be removed and would pile up.
        numberWatcher = new IdentityCardTextWatcher(this);
        titleText = (TextView) itemView.findViewById(R.id.title);
        titleText.setText("身份证号");
        numberEdit = (EditText) itemView.findViewById(R.id.number);
        EditorActionBinder.bindEditorAction(numberEdit);
        clearButton = itemView.findViewById(R.id.clear_company_name_tv);
    }

    @Override
    public final void bind(CheckoutListModel data, CheckoutContract.Presenter<CheckoutListModel> presenter, int pos) {
        if (PatchProxy.proxy(new Object[]{data, presenter, new Integer(pos)}, this, patchRedirect85, false, 9135, new Class[]{CheckoutListModel.class, CheckoutContract.Presenter.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.bind(data, presenter, pos);
        // With no model or no identification block, bind stops here. The views keep their previous
        // content, and no tracking is sent and no listeners are set.
        if (data == null || data.getOverseaIdentification() == null) {
            return;
        }
        // Tracking fires on every bind that gets this far, so rebinding the same row counts again.
        presenter.trackItem("身份证");
        numberEdit.setHint(data.getOverseaIdentification().getHintMsg());
        // Detaching before setText keeps the watcher from treating the model's stored value as a
        // user edit. It is attached again after the clear button is updated.
        numberEdit.removeTextChangedListener(numberWatcher);
        // A null stored number shows as an empty field.
        numberEdit.setText(StringUtils.nullToEmpty(data.getOverseaIdentification().getIdCardNum()));

        // The clear button shows only for a non-empty stored number. Both null and "" hide it.
        if (!StringUtils.isNullOrEmpty(data.getOverseaIdentification().getIdCardNum())) {
            clearButton.setVisibility(View.VISIBLE);
        } else {
            clearButton.setVisibility(View.GONE);
        }
        numberEdit.addTextChangedListener(numberWatcher);
        clearButton.setOnClickListener(new IdentityCardClearClickListener(this));
        numberEdit.setOnFocusChangeListener(new IdentityCardFocusListener(this, presenter));
    }
}
