/*
 * Closes the PDF password dialog when back is pressed and released while it is open. The
 * keyDownReceived flag pairs each release with an earlier press seen by this dialog.
 */
package com.dangdang.reader.dread;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.dangdang.reader.common.EditTextDialog;

final class PdfPasswordKeyListener implements DialogInterface.OnKeyListener {
    final PdfReadActivity activity;
    final EditTextDialog dialog;
    /**
     * Set by any key press. It is cleared after the back release is handled and by every other
     * event.
     */
    boolean keyDownReceived = false;

    PdfPasswordKeyListener(PdfReadActivity activity, EditTextDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
        boolean handled = false;
        // A press is only recorded and not consumed, so the method returns false for it.
        if(event.getAction() == KeyEvent.ACTION_DOWN) {
            this.keyDownReceived = true;
        } else if(event.getAction() == KeyEvent.ACTION_UP && this.keyDownReceived && keyCode == KeyEvent.KEYCODE_BACK) {
            // back key released after it was pressed inside this dialog
            this.keyDownReceived = false;
            // Closes through the same activity helper that the dialog's other button uses. True is
            // returned only here.
            PdfReadActivity.dismissPasswordDialog(this.activity, this.dialog);
            handled = true;
        } else {
            this.keyDownReceived = false;
        }

        return handled;
    }
}
