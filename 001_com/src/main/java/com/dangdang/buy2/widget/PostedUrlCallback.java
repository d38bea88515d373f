/*
 * Handles completion of a DeleteWishlistRequest by posting a FavoriteCancelUpdater to the owner's
 * handler, so the follow-up runs on that handler's thread rather than inside the request callback.
 */
package com.dangdang.buy2.widget;

import com.dangdang.request.ApiRequest;
import com.dangdang.request.DeleteWishlistRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class PostedUrlCallback
        implements ApiRequest.RequestCallback2 {

    public static ChangeQuickRedirect patchRedirect;

    final IndexViewMainFivePlus owner;
    final String  url;
    final DeleteWishlistRequest request;


    PostedUrlCallback(IndexViewMainFivePlus owner, String url, DeleteWishlistRequest request) {
        this.owner = owner;
        this.url = url;
        this.request = request;
    }

    @Override
    public final void callBack() {
        PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 21452, new Class[0], Void.TYPE);
        if (localPatchProxyResult.isSupported) {
            return;
        }
        // The updater receives this callback object, which exposes owner, url and request through
        // these package-private final fields.
        this.owner.handler.post(new FavoriteCancelUpdater(this));
    }
}
