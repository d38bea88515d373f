package com.dangdang.core.controller;

import android.content.Context;
import android.os.Bundle;

import com.dangdang.core.log.AppLogger;

final class AboutAction extends BaseTransferAction {

    final PagerTransferAction transfer;

    AboutAction(PagerTransferAction transfer, Context reference, String schema) {
        super(reference, schema);
        this.transfer = transfer;
    }

    @Override
    public final Bundle buildBundle(String action, int pageId, String subjectId) {
        // The event is logged before the bundle is built, using the caller's pageId and action as
        // given.
        AppLogger.logEventFull(context, pageId, 4052, "about://", "0", 0, action);
        Bundle b = new Bundle();
        b.putString("PATH", "about://");
        return b;
    }

}
