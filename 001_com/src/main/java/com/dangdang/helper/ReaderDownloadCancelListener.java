package com.dangdang.helper;

import android.content.DialogInterface;

/**
 * Cancel button of the "download the reader?" question: only closes the question.
 */
final class ReaderDownloadCancelListener implements DialogInterface.OnClickListener {
    private final HomePopManager manager;

    ReaderDownloadCancelListener(HomePopManager manager) {
        this.manager = manager;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
