/*
 * Wifi button of the sync tip dialog. It stores the checkbox state, sets the sync choice to 1 and
 * closes the dialog without starting a sync.
 */
package com.dangdang.reader.dread;

import android.view.View;

import com.dangdang.reader.dread.view.SyncTipDialog;

final class WifiSyncDialogListener implements android.view.View.OnClickListener {

    final ReadActivity activity;
    final SyncTipDialog dialog;

    WifiSyncDialogListener(ReadActivity act, SyncTipDialog dlg) {
        activity = act;
        dialog = dlg;
    }

    @Override
    public final void onClick(android.view.View v) {
        activity.syncConfig.saveNoMobileDialogTip(dialog.isSelect());
        // Only a checked box turns on wifi-only auto sync.
        if (dialog.isSelect()) {
            activity.syncConfig.saveAutoSyncOnlyWifi(true);
        }
        activity.syncChoice = 1;
        dialog.dismiss();
    }
}
