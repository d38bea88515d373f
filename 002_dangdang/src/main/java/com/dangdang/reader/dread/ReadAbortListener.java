/*
 * Abort listener that logs completion and posts empty message 4 to the activity's UI handler
 * instead of acting directly.
 */
package com.dangdang.reader.dread;

import com.dangdang.reader.dread.core.base.AbortController;

final class ReadAbortListener implements AbortController.AbortListener {

    final ReadActivity activity;

    ReadAbortListener(ReadActivity act) {
        activity = act;
    }

    @Override
    public final void alreadyAbort() {
        activity.printLog(" mAbortListener alreadyAbort ");
        activity.uiHandler.sendEmptyMessage(4);
    }
}
