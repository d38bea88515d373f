/*
 * Dialog button handler with an empty onClick; the stored fragment is never read, so the button
 * adds no action of its own.
 */
package com.dangdang.loginplug.fragment;

import android.content.DialogInterface;

public final class RegisterCodeDismissListener implements DialogInterface.OnClickListener {

    final RegisterCodeFragment fragment;

    RegisterCodeDismissListener(RegisterCodeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
