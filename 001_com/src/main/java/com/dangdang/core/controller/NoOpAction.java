/*
 * Route with no extras: createExtras ignores all four arguments and returns null, and the
 * PagerTransferAction is kept only as a field.
 */
package com.dangdang.core.controller;

import android.content.Context;
import android.os.Bundle;

public final class NoOpAction extends Route {
    final PagerTransferAction action;

    NoOpAction(PagerTransferAction action, Context context, String url) {
        super(context, url);
        this.action = action;
    }

    @Override
    public final Bundle createExtras(String other, String pos, int pageID, String subjectId) {
        return null;
    }
}
