package com.dangdang.core.controller;

import android.content.Context;
import android.os.Bundle;

final class RegAction extends BaseTransferAction{

    final PagerTransferAction transfer;

    RegAction(PagerTransferAction transfer, Context reference, String schema) {
        super(reference, schema);
        this.transfer = transfer;
    }

    @Override
    public final Bundle buildBundle(String action, int pageId, String subjectId) {
        Bundle b = null;
        if (!transfer.mApp.isPushEnabled()) {
            b = new Bundle();
            b.putString("ACTION", "reg://");
        } else {
            markFinished();
        }
        return b;
    }
}
