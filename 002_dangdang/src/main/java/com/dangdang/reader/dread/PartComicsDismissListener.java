/*
 * Restores full-screen mode in the comics reader when its popup window closes.
 */
package com.dangdang.reader.dread;

import com.dangdang.reader.dread.core.epub.ReadPopupWindow;

final class PartComicsDismissListener implements ReadPopupWindow.DismissCallback {
    final PartComicsReadActivity activity;

    PartComicsDismissListener(PartComicsReadActivity activity) {
        this.activity = activity;
    }

    public final void onDismissCallBack() {
        this.activity.setFullScreen(true);
    }
}
