/*
 * Checks the password typed for a protected PDF. A correct password is stored and reading starts;
 * a wrong one clears the field and shows an error toast.
 */
package com.dangdang.reader.dread;

import android.view.View;

import com.dangdang.reader.common.EditTextDialog;
import com.dangdang.reader.lib.R;

final class PdfPasswordConfirmListener implements android.view.View.OnClickListener {
    final PdfReadActivity activity;
    final EditTextDialog dialog;

    PdfPasswordConfirmListener(PdfReadActivity activity, EditTextDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    public final void onClick(View view) {
        String password = this.dialog.getEditTextInfo();
        // On success the password is remembered and saved, and reading starts before the dialog is
        // dismissed.
        if(this.activity.authenticatePassword(password)) {
            this.activity.rememberPdfPwd(password);
            this.activity.savePassword(this.dialog.getEditText());
            this.activity.startReading();
            this.dialog.dismiss();
        } else {
            // The field is emptied so the user can type the password again.
            this.dialog.setEditTextInfo("");
            this.activity.showToast(R.string.password_error);
        }
    }
}
