/*
 * Lets the dismissal of the dialog that hosts a toast also end that toast: it logs the event and
 * asks the AnyDoor singleton to dismiss its current toast.
 */
package com.dangdang.core.anydoor.display;

import android.content.DialogInterface;

import com.dangdang.core.anydoor.AnyDoor;
import com.dangdang.core.log.DebugLog;

public final class DialogDismissListener implements DialogInterface.OnDismissListener {
    final DialogDisplay owner;

    DialogDismissListener(DialogDisplay owner) {
        this.owner = owner;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        DebugLog.info("AnyDoor", "自动取消！");
        AnyDoor.getInstance().dismissCurrent();
    }
}
