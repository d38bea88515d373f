/*
 * Keeps the quantity field of MagicColorSizeDialogAdapter within the product's buy limits as the
 * user types. On each change it parses the text and clamps it to mMin_buy_num..mMax_buy_num,
 * showing a toast when a limit is hit. It stores the result in adapter.count and through
 * setProductCount, then writes it back into numberEdit. It detaches itself before that write-back
 * and reattaches afterwards, so its own setText does not call it again.
 */
package com.dangdang.buy2.magicproduct.adapter;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

import com.dangdang.business.product.R;
import com.dangdang.core.utils.ToastManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 数量输入框内容变化时
 */
public final class QuantityTextWatcher2  implements TextWatcher {
    public static ChangeQuickRedirect changeQuickRedirect;
    final MagicColorSizeDialogAdapter adapter;
    final EditText numberEdit;

    QuantityTextWatcher2(MagicColorSizeDialogAdapter adapter, EditText numberEdit) {
        this.adapter = adapter;
        this.numberEdit = numberEdit;
    }

    @Override
    public final void afterTextChanged(Editable paramEditable) {
        if (PatchProxy.proxy(new Object[]{paramEditable}, this, changeQuickRedirect, false, 17987, new Class[]{Editable.class}, Void.TYPE).isSupported)
            return;
        // Without the dialog host or product there are no limits to apply, so input is ignored.
        if (this.adapter.host == null || this.adapter.product == null)
            return;
        String str = paramEditable.toString();
        this.numberEdit.setHint(str);
        // An emptied field is not rewritten: the minimum shows only as the hint and becomes the
        // count. The toast appears only when the minimum is above 1.
        if (TextUtils.isEmpty(str) || "".equals(str)) {// 值为空时
            this.numberEdit.setHint("" + this.adapter.product.mMin_buy_num);
            this.adapter.count = this.adapter.product.mMin_buy_num;
            this.adapter.setProductCount(this.adapter.product.mMin_buy_num);
            if (this.adapter.product.mMin_buy_num > 1)
                ToastManager.getInstance(this.adapter.host.getContext()).show(this.adapter.host.getContext().getString(R.string.dd_pd_min_num, new Object[]{String.valueOf(this.adapter.product.mMin_buy_num)}));
            return;
        }
        this.numberEdit.removeTextChangedListener(this);
        // Any leading zero resets the value to 1, so "05" becomes 1, not 5, before clamping.
        if (str.startsWith("0")) {
            str = "1";
        }

        int i = 1;
        try {
            i = Integer.valueOf(str);
        } catch (Exception e) {// 输入的不是数字
            i = 1;
        } finally {
            // The minimum is applied before the maximum, so if mMin_buy_num exceeded mMax_buy_num
            // the maximum would win. Example with limits 2..10: "15" becomes 10 with the max
            // toast, and "abc" becomes 2 with the min toast.
            if ((i < this.adapter.product.mMin_buy_num))
            {
                i = this.adapter.product.mMin_buy_num;
                if (this.adapter.product.mMin_buy_num > 1)
                    ToastManager.getInstance(adapter.host.getContext()).show(adapter.host.getContext().getString(R.string.dd_pd_min_num, new Object[]{String.valueOf(this.adapter.product.mMin_buy_num)}));

            }
            if ((i > this.adapter.product.mMax_buy_num)) {
                i = this.adapter.product.mMax_buy_num;
                ToastManager.getInstance(adapter.host.getContext()).show(adapter.host.getContext().getString(R.string.dd_pd_max_num, new Object[]{String.valueOf(this.adapter.product.mMax_buy_num)}));
            }
            this.adapter.count = i;
            this.adapter.setProductCount(i);
            this.numberEdit.setText(String.valueOf(i));
            // Puts the cursor after the rewritten digits.
            this.numberEdit.setSelection(this.numberEdit.getText().toString().length());
            this.numberEdit.addTextChangedListener(this);
        }

    }

    @Override
    public final void beforeTextChanged(CharSequence paramCharSequence, int paramInt1, int paramInt2, int paramInt3) {
    }

    @Override
    public final void onTextChanged(CharSequence paramCharSequence, int paramInt1, int paramInt2, int paramInt3) {
    }
}
