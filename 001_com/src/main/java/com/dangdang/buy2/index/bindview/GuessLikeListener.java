/*
 * Handles item actions from the guess-like adapter for a GuessLikeHolder. A click selects the
 * item. A bind with an attribute removes the item and sends a request of that attribute's type. An
 * exposure opens the product page and sends a like request. Click and bind first clear the current
 * selection through refreshGuessLike.
 */
package com.dangdang.buy2.index.bindview;

import com.dangdang.buy2.home.helper.EmptyHomeListener;
import com.dangdang.buy2.home.floor.RecommendItem;
import com.dangdang.buy2.recommend.model.ProductAttr;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.helper.DeepLinkUrls;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class GuessLikeListener extends EmptyHomeListener {
    public static ChangeQuickRedirect patchRedirect;
    final GuessLikeHolder owner;
    GuessLikeListener(GuessLikeHolder owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final void onItemClick(RecommendItem item) {
        if (PatchProxy.proxy(new Object[]{item}, this, patchRedirect, false, 16145, new Class[]{RecommendItem.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onItemClick(item);
        // Clearing first drops the previous selection before the new item is marked.
        owner.refreshGuessLike();
        if (owner.adapter != null) {
            owner.adapter.setSelectedItem(item);
        }
    }

    @Override
    public final void onItemBind(RecommendItem item, ProductAttr productAttr) {
        if (PatchProxy.proxy(new Object[]{item, productAttr}, this, patchRedirect, false, 16146, new Class[]{RecommendItem.class, ProductAttr.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onItemBind(item, productAttr);
        owner.refreshGuessLike();
        if (owner.adapter != null) {
            // The item leaves the list before the request goes out; a productAttr value other than
            // like shows a loading indicator and, on return, a toast.
            owner.adapter.removeItem(item);
        }
        owner.requestGuessLike(item.itemId, productAttr.value);
    }

    @Override
    public final void onItemExposed(RecommendItem item) {
        if (PatchProxy.proxy(new Object[]{item}, this, patchRedirect, false, 16147, new Class[]{RecommendItem.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onItemExposed(item);
        String url = DeepLinkUrls.buildProductUrl(item.itemId, item.itemTitle, item.itemImg, item.priceEffect, "");
        // The page opens with a fixed floor parameter, and the same item is then sent as a like
        // request, which shows neither a loading indicator nor a toast.
        UrlDispatcher.getInstance().build(owner.getContext(), url).withParams("floor=呼啦啦反馈弹层").start();
        owner.requestGuessLike(item.itemId, "like");
    }

    @Override
    public final void scrollToTop() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 16148, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.scrollToTop();
    }
}
