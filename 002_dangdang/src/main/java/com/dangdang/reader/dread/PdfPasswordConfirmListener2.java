/*
 * Confirm button of the PDF password dialog. It checks the typed password with the activity; on
 * success it remembers and applies the password, shows the reflow menu and closes the dialog.
 */
package com.dangdang.reader.dread;

import android.view.View;

import com.dangdang.reader.common.EditTextDialog;
import com.dangdang.reader.lib.R;

final class PdfPasswordConfirmListener2 implements android.view.View.OnClickListener {

    final PdfReflowReadActivity activity;
    final EditTextDialog dialog;

    PdfPasswordConfirmListener2(PdfReflowReadActivity act, EditTextDialog dlg) {
        activity = act;
        dialog = dlg;
    }

    @Override
    public final void onClick(android.view.View v) {
        String pwd = dialog.getEditTextInfo();
        boolean authOK = activity.authPwd(pwd);
        if (authOK) {
            activity.rememberPdfPwd(pwd);
            activity.applyPassword(dialog.getEditText());
            activity.showReflowMenu();
            dialog.dismiss();
        } else {
            // A wrong password clears the field and keeps the dialog open for another try.
            dialog.setEditTextInfo("");
            activity.showToast(R.string.password_error);
        }
    }
}
