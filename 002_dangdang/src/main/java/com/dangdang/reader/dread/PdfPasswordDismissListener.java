package com.dangdang.reader.dread;

import android.view.View;

import com.dangdang.reader.common.BaseDialog;

/**
 * Cancel button of the password dialog. Closing goes through the activity's dismissPwdInputDialog
 * rather than dialog.dismiss.
 */
final class PdfPasswordDismissListener implements android.view.View.OnClickListener {

    final PdfReflowReadActivity activity;
    final BaseDialog dialog;

    PdfPasswordDismissListener(PdfReflowReadActivity act, BaseDialog dlg) {
        activity = act;
        dialog = dlg;
    }

    @Override
    public final void onClick(android.view.View v) {
        activity.dismissPwdInputDialog(dialog);
    }
}
