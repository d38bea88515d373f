/*
 * Cancel handler for a dialog on RePasswordCodeFragment. onClick is empty and never reads the
 * fragment it holds.
 */
package com.dangdang.loginplug.fragment;

import android.content.DialogInterface;

public final class RePasswordDialogCancelListener implements DialogInterface.OnClickListener {
    final RePasswordCodeFragment fragment;

    RePasswordDialogCancelListener(RePasswordCodeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
    }
}
