/*
 * Route whose createExtras always returns null, so opening it passes no extras. It has no hot-fix
 * hook and does not override requiresLogin.
 */
package com.dangdang.core.controller;

import android.content.Context;
import android.os.Bundle;

public final class NullHandler extends Route {
    final PagerTransferAction outer;

    NullHandler(PagerTransferAction outer, Context context, String url) {
        super(context, url);
        this.outer = outer;
    }

    @Override
    public Bundle createExtras(String source, String sourceExtra, int i, String extra) {
        return null;
    }
}
