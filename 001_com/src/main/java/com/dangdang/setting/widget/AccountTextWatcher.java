/*
 * Watches the account input of an InputAccountView. On each text change it shows the owner's clear
 * button when the text is non-empty and hides it when empty, then forwards the change to the
 * owner's optional listener. It reads the owner's package-private fields when a change arrives, so
 * those fields must be set before the first edit.
 */
package com.dangdang.setting.widget;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class  AccountTextWatcher implements TextWatcher {
    public static ChangeQuickRedirect patchRedirect;
    final InputAccountView owner;
    AccountTextWatcher(InputAccountView view) {
        super();
        owner = view;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }

    @Override
    public final void beforeTextChanged(CharSequence charsequence, int i, int j, int k) {
    }

    @Override
    public final void onTextChanged(CharSequence charsequence, int i, int j, int k) {

        if (PatchProxy.proxy(new Object[]{charsequence, Integer.valueOf(i), Integer.valueOf(j), Integer.valueOf(k)}, this, patchRedirect, false, 38394, new Class[]{CharSequence.class,
                Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }

        // GONE rather than INVISIBLE, so the clear button also gives up its layout space while the
        // field is empty.
        if(charsequence.toString().length() != 0) {
            owner.clearButton.setVisibility(View.VISIBLE);
        } else {
            owner.clearButton.setVisibility(View.GONE);
        }

        // Without a listener, a change only toggles the clear button.
        if (owner.textChangeListener != null) {
            owner.textChangeListener.onTextChanged(charsequence, i, j, k);
        }
    }
}
