package com.dangdang.core.controller;

import android.content.Context;
import android.os.Bundle;

import com.dangdang.core.log.AppLogger;

final class HotTelAction extends BaseTransferAction{

    final PagerTransferAction transfer;

    HotTelAction(PagerTransferAction transfer, Context reference, String schema) {
        super(reference, schema);
        this.transfer = transfer;
    }

    /**
     * Only logs event 4072 for this scheme; no bundle is built and cancel() is not called.
     */
    @Override
    public final Bundle buildBundle(String action, int pageId, String subjectId) {// 拨打客服电话
        AppLogger.logEventFull(context, pageId, 4072, "cstel://", "0", 0, action);
        return null;
    }
}
