/*
 * Keeps the search field's cancel control in step with its text: after every edit, the control is
 * shown when searchKey has text and made INVISIBLE when it is empty.
 */
package com.dangdang.buy2.shop.viewholder;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class SearchTextWatcher implements TextWatcher {
    public static ChangeQuickRedirect patchRedirect;
    final DDPhoneSearchVH owner;


    SearchTextWatcher(DDPhoneSearchVH owner) {
        this.owner = owner;
    }


    @Override
    public final void afterTextChanged(Editable editable) {
        if (PatchProxy.proxy(new Object[]{editable}, this, patchRedirect, false, 23636, new Class[]{Editable.class}, Void.TYPE).isSupported) {
            return;
        }
        // INVISIBLE keeps the control's layout space, so toggling it does not move the search
        // field; the text is read from searchKey, not from the editable argument.
        this.owner.searchCancel.setVisibility(TextUtils.isEmpty(this.owner.searchKey.getText().toString()) ? View.INVISIBLE : View.VISIBLE);
    }

    /**
     * The before and during callbacks are empty; only the text after each edit is used.
     */
    @Override
    public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence text, int start, int before, int count) {
    }
}
