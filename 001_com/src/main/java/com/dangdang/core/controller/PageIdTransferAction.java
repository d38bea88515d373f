/*
 * Extracts a page id from the raw base url by string splitting rather than query parsing, and
 * passes it on as PID.
 */
package com.dangdang.core.controller;

import android.content.Context;
import android.os.Bundle;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class PageIdTransferAction extends BaseTransferAction {
    public static ChangeQuickRedirect changeQuickRedirect;

    PageIdTransferAction(PagerTransferAction activity, Context context, String url) {
        super(context, url);
        this.action = activity;
    }

    final PagerTransferAction action;

    @Override
    public final Bundle buildBundle(String lastPageId, String categoryName, int subjectId, String closeExtra) {
        // A Robust redirect result, when supported, is returned in place of the splitting below.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{lastPageId, categoryName, subjectId, closeExtra}, this,
                changeQuickRedirect, false, 28076,
                new Class[]{String.class, String.class, int.class, String.class}, Bundle.class);
        if (result.isSupported) {
            return (Bundle) result.result;
        }

        // This defaults to empty, so a url without page_id= still yields a Bundle with PID "".
        String page_id = "";
        if (url.contains("page_id=")) {
            String[] page = url.split("page_id=");
            if (page.length >= 2) {
                page_id = page[1];
            } else {
                markFinished();
                return null;
            }
        }
        Bundle bundle = new Bundle();
        bundle.putString("PID", page_id);
        return bundle;
    }
}
