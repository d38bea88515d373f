package com.dangdang.reader.dread;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import com.dangdang.reader.common.EditTextDialog;

import java.util.TimerTask;

/**
 * Opens the soft keyboard for the dialog's text field when the delay is over.
 */
final class ShowSoftInputTask extends TimerTask {
    final PdfReadActivity activity;
    final EditTextDialog dialog;

    ShowSoftInputTask(PdfReadActivity activity, EditTextDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    /**
     * Runs on the main thread, posted to the reader's handler. Flags 0 requests the keyboard
     * without extra options.
     */
    public final void run() {
        ((InputMethodManager)this.dialog.getEditText().getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(this.dialog.getEditText(), 0);
    }
}
