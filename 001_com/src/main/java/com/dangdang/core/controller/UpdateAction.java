package com.dangdang.core.controller;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.core.log.AppLogger;
import com.dangdang.buy2.update.ApkUpdater;

final class UpdateAction extends BaseTransferAction{

    final PagerTransferAction transfer;

    UpdateAction(PagerTransferAction transfer, Context reference, String schema) {
        super(reference, schema);
        this.transfer = transfer;
    }

    /**
     * Every path logs event 4075 and then calls markFinished(), returning no bundle.
     */
    @Override
    public final Bundle buildBundle(String action, int pageId, String subjectId) {
        // An empty push token leads to the up-to-date toast, shown only when the context is a
        // NormalActivity; otherwise the update dialog opens.
        if (TextUtils.isEmpty(transfer.mApp.pushToken)) {
            if (context instanceof NormalActivity) {//检查APP 是否更新
                ((NormalActivity) context).showNormalToast(false,
                        "当前已是最新版本！");
            }
        } else {
            new ApkUpdater(context).promptUpdate();
        }
        AppLogger.logEventFull(context, pageId, 4075, "", "0", 0, action);
        markFinished();
        return null;
    }

}
