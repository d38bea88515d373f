package com.dangdang.core.controller;

import android.content.Context;
import android.os.Bundle;

import com.dangdang.core.log.AppLogger;

final class RecoAction extends BaseTransferAction{

    final PagerTransferAction transfer;

    RecoAction(PagerTransferAction transfer, Context reference, String schema) {
        super(reference, schema);
        this.transfer = transfer;
    }

    @Override
    public final Bundle buildBundle(String action, int pageId, String subjectId) {
        AppLogger.logEventFull(context, pageId, 4074, "", "0", 0, action);
        // Event 4148 always uses the fixed page 1034 rather than the caller's pageId.
        AppLogger.logEventFull(
	            context, 1034, 4148, "", "0",0, action);
        if( pageId == 1034) {
	        AppLogger.logEventFull(context, pageId, 4074, "reco://", "0", 0, action);
	        AppLogger.logEventFull(
	            context, 1034, 4148, "reco://", "0",0, action);
        }
        return null;
    }
}
