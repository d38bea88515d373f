/*
 * Route that Router returns when nothing matches. It adds no extras, and its "action-null" URL
 * makes buildIntent log an error and return null without launching.
 */
package com.dangdang.core.controller;

import android.content.Context;
import android.os.Bundle;

public final class NullActionRoute extends Route {
    final Router owner;

    @Override
    public final Bundle createExtras(String queryParams, String extra, int pageId, String subjectId) {
        return null;
    }

    NullActionRoute(Router router, Context context, String str) {
        super(context, str);
        this.owner = router;
    }
}
