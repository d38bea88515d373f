/*
 * Watches the code field of an e-book code entry row and switches that row's claim button to the
 * bg_item_get background once the field holds text; the before-change and on-change callbacks do
 * nothing.
 */
package com.dangdang.discovery.biz.communitytask.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;

import com.dangdang.discovery.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class EbookCodeTextWatcher implements TextWatcher {
    EbookCodeTextWatcher(CommunityTaskAdapter adapter, EditText editText, Button button) {
        super();
        this.adapter = adapter;
        codeInput = editText;
        getCodeButton = button;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        if (PatchProxy.proxy(new Object[] {
                    editable
                }, this, changeQuickRedirect, false, 30767,
                new Class[] {
                    android.text.Editable.class
                }, Void.TYPE).isSupported) {
            return;
        }
        // Only the non-empty case changes the button; clearing the field leaves the background as
        // it is.
        if (!codeInput.getText().toString().equals("")) {
            getCodeButton.setBackgroundResource(R.drawable.bg_item_get);
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charsequence, int i, int j, int k) {
    }

    @Override
    public final void onTextChanged(CharSequence charsequence, int i, int j, int k) {
    }

    public static ChangeQuickRedirect changeQuickRedirect;
    final CommunityTaskAdapter adapter;
    /**
     * Field and button come from the same row; the adapter removes the old watcher on rebind, so
     * each field keeps a single watcher paired with its current button.
     */
    final EditText codeInput;
    final Button getCodeButton;
}
