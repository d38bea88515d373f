/*
 * Route that yields no extras from createExtras, has no hot-fix hook and does not override
 * requiresLogin.
 */
package com.dangdang.core.controller;

import android.content.Context;
import android.os.Bundle;

public final class SilentHandler extends Route {
    final PagerTransferAction outer;

    SilentHandler(PagerTransferAction outer, Context context, String url) {
        super(context, url);
        this.outer = outer;
    }

    @Override
    public Bundle createExtras(String source, String sourceExtra, int i, String extra) {
        return null;
    }
}
