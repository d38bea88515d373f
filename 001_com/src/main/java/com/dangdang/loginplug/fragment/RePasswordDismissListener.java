/*
 * Dialog button handler whose onClick is empty; the stored fragment is never read, so the button
 * adds no action of its own.
 */
package com.dangdang.loginplug.fragment;

import android.content.DialogInterface;

public final class RePasswordDismissListener implements DialogInterface.OnClickListener {

    final RePasswordPwdFragment fragment;

    RePasswordDismissListener(RePasswordPwdFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
