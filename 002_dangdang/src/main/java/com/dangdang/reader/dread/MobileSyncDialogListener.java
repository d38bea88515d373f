/*
 * Confirm handler for the sync tip dialog. It stores the checkbox state, sets the sync choice to
 * -1, closes the dialog and then starts a sync.
 */
package com.dangdang.reader.dread;

import android.view.View;

import com.dangdang.reader.dread.view.SyncTipDialog;

final class MobileSyncDialogListener implements android.view.View.OnClickListener {

    final ReadActivity activity;
    final SyncTipDialog dialog;

    MobileSyncDialogListener(ReadActivity act, SyncTipDialog dlg) {
        activity = act;
        dialog = dlg;
    }

    @Override
    public final void onClick(android.view.View v) {
        activity.syncConfig.saveNoMobileDialogTip(dialog.isSelect());
        // Only a checked box turns wifi-only auto sync off; an unchecked box leaves the stored
        // value as it is.
        if (dialog.isSelect()) {
            activity.syncConfig.saveAutoSyncOnlyWifi(false);
        }
        activity.syncChoice = -1;
        dialog.dismiss();
        activity.startSync();
    }
}
