package com.dangdang.core.controller;

import android.content.Context;
import android.os.Bundle;

import com.dangdang.core.log.AppLogger;

final class HelpAction extends BaseTransferAction{

    final PagerTransferAction transfer;

    HelpAction(PagerTransferAction transfer, Context reference, String schema) {
        super(reference, schema);
        this.transfer = transfer;
    }

    /**
     * Logs event 4051 with the help scheme; no bundle is returned.
     */
    @Override
    public final Bundle buildBundle(String action, int pageId, String subjectId) {
        AppLogger.logEventFull(context, pageId, 4051, "help://", "0", 0, action);
        return null;
    }

}
