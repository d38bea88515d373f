/*
 * A DialogInterface click listener with an empty onClick, holding the RegisterPwdFragment it was
 * built for.
 */
package com.dangdang.loginplug.fragment;

import android.content.DialogInterface;

// Dialog click listener that does nothing
public final class RegisterPwdNoOpClickListener implements DialogInterface.OnClickListener {
    final RegisterPwdFragment fragment;

    RegisterPwdNoOpClickListener(RegisterPwdFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
    }
}
