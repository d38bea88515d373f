package com.dangdang.core.controller;

import android.content.Context;
import android.os.Bundle;

import com.dangdang.util.UnionIdRouter;

final class AddWishAction extends BaseTransferAction{

    final PagerTransferAction transfer;

    final String url;

    AddWishAction(PagerTransferAction transfer, Context reference, String schema, String url) {
        super(reference, schema);
        this.transfer = transfer;
        this.url = url;
    }

    /**
     * Calls markFinished() before anything else and always returns null; its only work is fetching
     * product info for the id after "//".
     */
    @Override
    public final Bundle buildBundle(String action, int pageId, String subjectId) {
        markFinished();

        if (url.contains("//")) {
            String[] urls = url.trim().split("//");
            if (urls.length > 1) {
                String id = urls[1];
                UnionIdRouter.fetchProductInfo(context, id);
            }
        }

        return null;
    }

    /**
     * Returns true, marking this action as needing login.
     */
    @Override
    protected final boolean requiresLogin() {
        return true;
    }
}
