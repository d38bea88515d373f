/*
 * Route that supplies no extras: createExtras returns null whatever its arguments, and the
 * PagerTransferAction is only stored.
 */
package com.dangdang.core.controller;

import android.content.Context;
import android.os.Bundle;

public final class EmptyAction2 extends Route {
    final PagerTransferAction action;

    EmptyAction2(PagerTransferAction action, Context context, String url) {
        super(context, url);
        this.action = action;
    }

    @Override
    public final Bundle createExtras(String other, String pos, int pageID, String subjectId) {
        return null;
    }
}
