/*
 * Once the abort controller reports completion, calls the activity's onAbortReset and then
 * finishReading, in that order.
 */
package com.dangdang.reader.dread;

import com.dangdang.reader.dread.core.base.AbortController;

final class ReadAbortCloseListener implements AbortController.AbortListener {

    final ReadActivity activity;

    ReadAbortCloseListener(ReadActivity act) {
        activity = act;
    }

    @Override
    public final void alreadyAbort() {
        activity.onAbortReset();
        activity.finishReading();
    }
}
