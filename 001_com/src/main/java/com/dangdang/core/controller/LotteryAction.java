package com.dangdang.core.controller;

import android.content.Context;
import android.os.Bundle;

import com.dangdang.core.log.AppLogger;

final class LotteryAction extends BaseTransferAction{

    final PagerTransferAction transfer;

    LotteryAction(PagerTransferAction transfer, Context reference, String schema) {
        super(reference, schema);
        this.transfer = transfer;
    }

    /**
     * Logs event 4401 with the lottery scheme; no bundle is returned and cancel() is not called.
     */
    @Override
    public final Bundle buildBundle(String action, String extra, int pageId, String subjectId) {
        AppLogger.logEventFull(context, pageId, 4401, "lottery://", "0", 0, action);
        return null;
    }
}
