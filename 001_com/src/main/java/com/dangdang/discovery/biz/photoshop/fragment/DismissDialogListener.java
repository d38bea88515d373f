/*
 * Dialog click listener that keeps a CaptureFragment reference; its onClick ignores the dialog and
 * button index and performs no action.
 */
package com.dangdang.discovery.biz.photoshop.fragment;

import android.content.DialogInterface;

public final class DismissDialogListener implements DialogInterface.OnClickListener {
    final CaptureFragment captureFragment;

    DismissDialogListener(CaptureFragment captureFragment2) {
        this.captureFragment = captureFragment2;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
    }
}
