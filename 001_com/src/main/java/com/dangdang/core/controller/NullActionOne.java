package com.dangdang.core.controller;

import android.content.Context;
import android.os.Bundle;

/**
 * Always yields no bundle and always reports local handling. The url is only held by the base
 * class.
 */
public final class NullActionOne extends BaseTransferAction {
    final PagerTransferAction transferAction;

    NullActionOne(PagerTransferAction pagerTransferAction, Context context, String url) {
        super(context, url);
        transferAction = pagerTransferAction;
    }

    @Override
    public final Bundle buildBundle(String str, String str2, int i, String str3) {
        return null;
    }

    @Override
    public final boolean isHandledLocally() {
        return true;
    }
}
