package com.dangdang.reader.dread;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import com.dangdang.reader.common.EditTextDialog;

import java.util.TimerTask;

/**
 * TimerTask that opens the soft keyboard on the dialog's edit text. It is posted to the reader's
 * handler, so it runs on the UI thread.
 */
final class ShowKeyboardTask extends TimerTask {

    final PdfReflowReadActivity activity;
    final EditTextDialog dialog;

    ShowKeyboardTask(PdfReflowReadActivity act, EditTextDialog dlg) {
        activity = act;
        dialog = dlg;

    }

    @Override
    public final void run() {
        InputMethodManager inputMag = (InputMethodManager)dialog.getEditText().getContext()
            .getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMag.showSoftInput(dialog.getEditText(), 0);
    }
}
