/*
 * Bridges the popup's dismiss callback to the activity, asking it to refresh with true each time
 * the callback fires.
 */
package com.dangdang.reader.dread;

import com.dangdang.reader.dread.core.epub.EpubPopup;

final class DismissCallbackListener implements EpubPopup.DismissCallback {

    final ReadActivity activity;

    DismissCallbackListener(ReadActivity act) {
        activity = act;
    }

    @Override
    public final void onDismissCallBack() {
        activity.refreshAfterDismiss(true);
    }
}
