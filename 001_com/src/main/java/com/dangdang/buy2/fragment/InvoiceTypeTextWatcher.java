/*
 * Text watcher on the fragment's company field that decides whether the code field is shown. When
 * the company text equals a fixed literal, the code field is hidden and cleared; any other text
 * goes to the fragment's updateCodeVisibility helper. Only onTextChanged acts.
 */
package com.dangdang.buy2.fragment;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class InvoiceTypeTextWatcher implements TextWatcher {
    public static ChangeQuickRedirect quickRedirect;
    final UpdateInvoiceFragment fragment;

    InvoiceTypeTextWatcher(UpdateInvoiceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        if (PatchProxy.proxy(new Object[]{charSequence, new Integer(start), new Integer(before), new Integer(count)}, this, quickRedirect, false, 13204, new Class[]{CharSequence.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The comparison is exact and case-sensitive against the whole current field text, not the
        // changed range.
        if (this.fragment.companyEdit.getText().toString().equals("\u4e2a\u4eba")) {
            this.fragment.codeEdit.setVisibility(View.GONE);
            // The code is cleared as well as hidden, so a value typed earlier is not kept once the
            // literal is entered.
            this.fragment.codeEdit.setText("");
            return;
        }
        // The helper receives the full current text of companyEdit, not the charSequence slice
        // passed to this callback.
        UpdateInvoiceFragment.updateCodeVisibility(this.fragment, this.fragment.companyEdit.getText().toString());
    }
}
