package com.dangdang.reader.dread;

import android.view.View;

import com.dangdang.reader.common.EditTextDialog;

/**
 * Cancel button of the password dialog. Closing goes through the activity's onPasswordCancel, which
 * also exits reading, rather than dialog.dismiss.
 */
final class PdfPasswordDismissListener implements android.view.View.OnClickListener {

    final PdfReflowReadActivity activity;
    final EditTextDialog dialog;

    PdfPasswordDismissListener(PdfReflowReadActivity act, EditTextDialog dlg) {
        activity = act;
        dialog = dlg;
    }

    @Override
    public final void onClick(android.view.View v) {
        PdfReflowReadActivity.onPasswordCancel(activity, dialog);
    }
}
