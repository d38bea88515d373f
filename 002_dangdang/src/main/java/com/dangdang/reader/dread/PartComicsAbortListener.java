/*
 * Ends reading in the comics activity once composing has been aborted.
 */
package com.dangdang.reader.dread;

import com.dangdang.reader.dread.core.base.ComposingAborter;

final class PartComicsAbortListener implements ComposingAborter.AbortListener {
    final PartComicsReadActivity activity;

    PartComicsAbortListener(PartComicsReadActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void alreadyAbort() {
        this.activity.exitRead();
    }
}
