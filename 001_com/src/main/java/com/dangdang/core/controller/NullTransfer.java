package com.dangdang.core.controller;

import android.content.Context;
import android.os.Bundle;

/**
 * A route that has no extras and writes no log. createExtras returns null every time and, unlike
 * the other transfers here, never consults a Robust patch redirect.
 */
public final class NullTransfer extends Route {
    NullTransfer(PagerTransferAction transferAction, Context context, String sourceUrl) {
        super(context, sourceUrl);
        this.transferAction = transferAction;
    }

    /**
     * 返回该Transfer对应的跳转信息
     */
    @Override
    public final Bundle createExtras(String logReferer, String logId, int sessionId, String exception) {
        return null;
    }

         final PagerTransferAction transferAction;
}
