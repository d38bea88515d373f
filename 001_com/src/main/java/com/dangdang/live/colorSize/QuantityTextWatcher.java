/*
 * Normalises what the user types into the fragment's numberEdit and stores the parsed number in
 * the fragment's quantity field. Empty text resets quantity to 1 and shows 1 as a hint; any other
 * text is rewritten so the field holds exactly the stored number.
 */
package com.dangdang.live.colorSize;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class QuantityTextWatcher implements TextWatcher {

    public static ChangeQuickRedirect patchRedirect;
    final ColorSizeFragment fragment;
    
    QuantityTextWatcher(ColorSizeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
        
    }

    @Override
    public final void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {
        
    }

    @Override
    public final void afterTextChanged(final Editable s) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[] { s }, this, patchRedirect, false, 30364, new Class[] { Editable.class }, Void.TYPE);
        if (proxy.isSupported) {
            return;
        }
        final String txt = s.toString();
        this.fragment.numberEdit.setHint(txt);

        // Returns before the listener is removed, so the field is left empty rather than
        // rewritten.
        if (TextUtils.isEmpty(txt) || "".equals(txt)) {
            this.fragment.quantity = 1;
            this.fragment.numberEdit.setHint(String.valueOf(this.fragment.quantity));
            return;
        }

        // Detached because setText below would call afterTextChanged again; every exit path after
        // this re-attaches it.
        this.fragment.numberEdit.removeTextChangedListener(this);
        String qty = txt;
        // Any leading zero collapses the whole entry to 1: "0" and "05" both become "1".
        if (qty.startsWith("0")) {
            qty = "1";
        }
        int value;
        try {
            value = Integer.valueOf(qty);
        } catch (Exception e) {
            this.fragment.quantity = 1;
            this.fragment.numberEdit.setText(String.valueOf(this.fragment.quantity));
            this.fragment.numberEdit.setSelection(this.fragment.numberEdit.getText().toString().length());
            this.fragment.numberEdit.addTextChangedListener(this);
            return;
        } catch (Throwable e) {
            this.fragment.quantity = 1;
            this.fragment.numberEdit.setText(String.valueOf(this.fragment.quantity));
            this.fragment.numberEdit.setSelection(this.fragment.numberEdit.getText().toString().length());
            this.fragment.numberEdit.addTextChangedListener(this);
            throw e;
        }
        // Integer.valueOf accepts a sign, so "+7" is stored as 7 and the field is rewritten to
        // "7".
        this.fragment.quantity = value;
        this.fragment.numberEdit.setText(String.valueOf(this.fragment.quantity));
        // Puts the cursor after the rewritten number so typing continues at the end.
        this.fragment.numberEdit.setSelection(this.fragment.numberEdit.getText().toString().length());
        this.fragment.numberEdit.addTextChangedListener(this);
    }

}
