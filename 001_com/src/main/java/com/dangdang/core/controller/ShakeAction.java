/*
 * Shake route step: the four-argument buildBundle logs event 4800 with an empty path for the
 * caller's page and action, then returns null without a bundle.
 */
package com.dangdang.core.controller;

import android.content.Context;
import android.os.Bundle;

import com.dangdang.core.log.AppLogger;

final class ShakeAction extends BaseTransferAction{

    final PagerTransferAction transfer;

    ShakeAction(PagerTransferAction transfer, Context reference, String schema) {
        super(reference, schema);
        this.transfer = transfer;
    }

    @Override
    public final Bundle buildBundle(String action, String extra, int pageId, String subjectId) {
        AppLogger.logEventFull(context, pageId, 4800, "", "0", 0, action);
        return null;
    }
}
