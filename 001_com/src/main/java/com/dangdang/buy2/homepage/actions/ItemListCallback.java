/*
 * Handles the reply to a request for more items. When the response check passes, the request's
 * items are appended through the action view's showMoreItems. Otherwise the action view shows a
 * load error.
 */
package com.dangdang.buy2.homepage.actions;

import com.dangdang.buy2.homepage.mypage.ItemListRequest;
import com.dangdang.request.ApiRequest.RequestCallback2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ItemListCallback implements RequestCallback2 {
    public static ChangeQuickRedirect patchRedirect;
    final ItemListRequest request;
    final CommunityClickHandler clickHandler;

    ItemListCallback(CommunityClickHandler clickHandler, ItemListRequest request) {
        this.clickHandler = clickHandler;
        this.request = request;
    }

    @Override
    public final void callBack() {
        // The method stops when a Robust patch handles the call or the click handler is detached,
        // so a late reply does not update a view that has gone away.
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 12252, new Class[0], Void.TYPE).isSupported || this.clickHandler.isDetached()) {
            return;
        }
        if (this.request.checkResponse()) {
            this.clickHandler.actionView.showMoreItems(this.request.getItems());
        } else {
            this.clickHandler.actionView.showLoadError();
        }
    }
}
