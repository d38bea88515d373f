/*
 * Starts a personalized share for a category or search page. handle() wraps a fresh ShareContent
 * in a ShareRequest, tags the source as "search" or "category" from CategoryState.isSearch(), and
 * passes the result to a ShareResultHandler that gets the same state and context.
 */
package com.dangdang.buy2.legendfunny.data;

import android.content.Context;

import com.dangdang.business.share.ShareRequest;
import com.dangdang.buy2.legendfunny.config.CategoryState;
import com.dangdang.buy2.legendfunny.helper.ActionHandler;
import com.dangdang.buy2.share.ShareContent;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ShareLauncher implements ActionHandler {
    public static ChangeQuickRedirect patchRedirect;

    @Override
    public final void handle(Context context, CategoryState categoryState) {
        // When the Robust patch proxy reports this call as supported, an installed patch has run
        // instead and the body is skipped.
        if (PatchProxy.proxy(new Object[]{context, categoryState}, this, patchRedirect, false, 14596, new Class[]{Context.class, CategoryState.class}, Void.TYPE).isSupported) {
            return;
        }
        ShareRequest shareRequest = new ShareRequest(new ShareContent(), context);
        shareRequest.setPersonalized(true).setSourceType(categoryState.isSearch() ? "search" : "category");
        // The listener is attached before getShareResult() starts the request, so the result
        // reaches ShareResultHandler.
        shareRequest.setListener(new ShareResultHandler(this, categoryState, context));
        shareRequest.getShareResult();
    }
}
