/*
 * Route that returns no extras from createExtras and always answers true to requiresLogin. It has
 * no hot-fix hook.
 */
package com.dangdang.core.controller;

import android.content.Context;
import android.os.Bundle;

public final class NullResultHandler extends Route {
    final PagerTransferAction outer;

    NullResultHandler(PagerTransferAction outer, Context context, String url) {
        super(context, url);
        this.outer = outer;
    }

    @Override
    public Bundle createExtras(String source, String sourceExtra, int i, String extra) {
        return null;
    }

    @Override
    public boolean requiresLogin() {
        return true;
    }
}
