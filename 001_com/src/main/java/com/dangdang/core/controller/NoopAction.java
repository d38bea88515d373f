/*
 * A route that supplies no extras: createExtras always returns null and does not log or consult a
 * patch.
 */
package com.dangdang.core.controller;

import android.content.Context;
import android.os.Bundle;

public final class NoopAction extends Route {

    final PagerTransferAction transferAction;

    NoopAction(PagerTransferAction transferAction, Context context, String url) {
        super(context, url);
        this.transferAction = transferAction;
    }

    @Override
    public final Bundle createExtras(String pager, String subjectId, int pageId, String trackKey) {
        return null;
    }
}
