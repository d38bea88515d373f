/*
 * Builds the Bundle for a reply link from its query map, carrying the book id and the reply
 * target. The constructor passes the value 6966 to BaseMapTransferAction.
 */
package com.dangdang.core.controller;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Map;

public final class BookReplyAction extends BaseMapTransferAction {
    public static ChangeQuickRedirect changeQuickRedirect;

    final PagerTransferAction pagerTransferAction;

    BookReplyAction(PagerTransferAction pagerTransferAction, Context context, String url) {
        super(context, url, 6966);
        this.pagerTransferAction = pagerTransferAction;
    }

    @Override
    public final Bundle buildBundleFromMap(@NonNull Map<String, String> originUrlMap) {
        // A supported hotfix patch supplies the Bundle in place of the body.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{originUrlMap}, this, changeQuickRedirect, false, 27979, new Class[]{Map.class}, Bundle.class);
        if (result.isSupported) {
            return (Bundle) result.result;
        }
        Bundle bundle = new Bundle();
        // The map is read with the lowercase key bookid, but the bundle key is bookId. A link
        // without bookid stores null.
        bundle.putString("bookId", originUrlMap.get("bookid"));
        bundle.putString("toreply", originUrlMap.get("toreply"));
        return bundle;
    }
}
