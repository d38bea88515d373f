package com.dangdang.reader.dread;

import com.dangdang.reader.dread.core.base.AbortHandler;

/**
 * Forwards the abort notice to the activity's static handler.
 */
final class PartComicsAbortListener implements AbortHandler.AbortListener {
    final PartComicsReadActivity activity;

    PartComicsAbortListener(PartComicsReadActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void alreadyAbort() {
        PartComicsReadActivity.handleAbort(this.activity);
    }
}
