/*
 * Closes the PDF password dialog through the activity's shared dismiss helper when this button is
 * tapped.
 */
package com.dangdang.reader.dread;

import android.view.View;

import com.dangdang.reader.common.EditTextDialog;

final class PdfPasswordOkListener implements android.view.View.OnClickListener {
    final PdfReadActivity activity;
    final EditTextDialog dialog;

    PdfPasswordOkListener(PdfReadActivity activity, EditTextDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    public final void onClick(View view) {
        PdfReadActivity.dismissPasswordDialog(this.activity, this.dialog);
    }
}
