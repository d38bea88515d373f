package com.dangdang.reader.dread;

import com.dangdang.reader.dread.core.epub.ReadPopupWindow;

/**
 * The settings popup closed: the page goes full screen again.
 */
final class PdfDismissListener implements ReadPopupWindow.DismissCallback {
    final PdfReadActivity activity;

    PdfDismissListener(PdfReadActivity activity) {
        this.activity = activity;
    }

    public final void onDismissCallBack() {
        this.activity.setFullScreen(true);
    }
}
