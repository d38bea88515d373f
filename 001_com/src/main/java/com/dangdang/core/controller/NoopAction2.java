/*
 * Records nothing, always returns null as the extras, and answers true for requiresLogin. Unlike
 * its siblings, it has no redirect slot and makes no PatchProxy call.
 */
package com.dangdang.core.controller;

import android.content.Context;
import android.os.Bundle;

/**
 * Records no event and passes no extras.
 */
public final class NoopAction2 extends Route {
    final PagerTransferAction transferAction;

    NoopAction2(PagerTransferAction view, Context target, String source) {
        super(target, source);
        this.transferAction = view;
    }

    /**
     * Every argument is ignored; the result is always null.
     */
    @Override
    public Bundle createExtras(String url, String context, int source, String kind) {
        return null;
    }

    @Override
    public boolean requiresLogin() {
        return true;
    }
}
