/*
 * Handles both buttons of the exit dialog. Only the OK button also calls onExitConfirmed. Either
 * button closes the dialog and exits reading.
 */
package com.dangdang.reader.dread;

import android.view.View;

import com.dangdang.reader.lib.R;

final class PartReadExitDialogListener implements android.view.View.OnClickListener {
    final PartReadActivity activity;

    PartReadExitDialogListener(PartReadActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        if(view.getId() == R.id.dialog_exit_read_ok_btn) {
            PartReadActivity.onExitConfirmed();
        }

        // Runs for every button, so cancel also dismisses the dialog and exits with true.
        this.activity.exitDialog.dismiss();
        this.activity.exitRead(true);
    }
}
