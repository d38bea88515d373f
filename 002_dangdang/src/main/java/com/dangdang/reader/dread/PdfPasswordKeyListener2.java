/*
 * Key listener for the PDF password dialog. It treats a full back-key press as cancel and hands
 * the dialog to the activity's onPasswordCancel.
 */
package com.dangdang.reader.dread;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.dangdang.reader.common.EditTextDialog;

final class PdfPasswordKeyListener2 implements android.content.DialogInterface.OnKeyListener {

    final PdfReflowReadActivity activity;
    final EditTextDialog dialog;
    /**
     * Set on any key down and cleared on every key up, so an up with no down before it is ignored.
     */
    boolean keyDown;

    PdfPasswordKeyListener2(PdfReflowReadActivity act, EditTextDialog dlg) {
        activity = act;
        dialog = dlg;
        keyDown = false;
    }

    @Override
    public final boolean onKey(android.content.DialogInterface dialogInterface, int keyCode,
        KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            keyDown = true;
            // Returning false leaves the down event unconsumed for default handling.
            return false;
        }
        if (event.getAction() == KeyEvent.ACTION_UP && keyDown && keyCode == KeyEvent.KEYCODE_BACK) {
            keyDown = false;
            PdfReflowReadActivity.onPasswordCancel(activity, dialog);
            return true;
        } else {
            keyDown = false;
        }
        return false;
    }
}
