/*
 * Callback for an AddWishlistRequest2. When the request finishes, it posts a FavoriteResultUpdater
 * to the view's handler, and that updater reads this same request's result.
 */
package com.dangdang.buy2.widget;

import com.dangdang.request.AddWishlistRequest2;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class FavoriteResultCallback implements ApiRequest.RequestCallback2 // implements a callback interface
{
    public static ChangeQuickRedirect redirector;
    final IndexViewMainFivePlus view;
    final AddWishlistRequest2 source;


    FavoriteResultCallback(IndexViewMainFivePlus view, AddWishlistRequest2 source)
    {
        this.view = view;
        this.source = source;
    }

    @Override
    public final void callBack()
    {
        if (PatchProxy.proxy(new Object[0], this, redirector, false, 21454, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Posting moves the checkbox and list updates onto the handler's thread instead of running
        // them inside the callback.
        view.handler.post(new FavoriteResultUpdater(this));
    }
}
