/*
 * Listener that handles recommend-item events for the tab fragment. Each handler first runs the
 * base listener's behaviour, then hides loading and updates the fragment's adapter and presenter.
 * A click marks the item as selected, and a bind removes the item and tracks its attribute. An
 * exposure opens a deep link built from the item's fields and tracks a like, and scrolling to the
 * top turns loading off. The adapter and presenter are null-checked on every call because either
 * may be absent.
 */
package com.dangdang.buy2.home.fragment;

import com.dangdang.buy2.home.floor.RecommendItem;
import com.dangdang.buy2.home.helper.EmptyHomeListener;
import com.dangdang.buy2.recommend.model.ProductAttr;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.helper.DeepLinkUrls;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class HomeTabFragmentListener extends EmptyHomeListener {

    public static ChangeQuickRedirect redirect;
    final HomeTabFragment tabFragment;

    HomeTabFragmentListener(HomeTabFragment fragment) {
        this.tabFragment = fragment;
    }

    @Override
    public final void onItemClick(RecommendItem item) {
        if (PatchProxy.proxy(new Object[]{item}, this, redirect, false, 14090, new Class[]{RecommendItem.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onItemClick(item);
        this.tabFragment.hideLoading();
        if (this.tabFragment.adapter != null) {
            this.tabFragment.adapter.setSelectedItem(item);
        }
    }

    @Override
    public final void onItemBind(RecommendItem item, ProductAttr attr) {
        if (PatchProxy.proxy(new Object[]{item, attr}, this, redirect, false, 14091, new Class[]{RecommendItem.class, ProductAttr.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onItemBind(item, attr);
        this.tabFragment.hideLoading();
        if (this.tabFragment.adapter != null) {
            this.tabFragment.adapter.removeItem(item);
        }
        if (this.tabFragment.presenter != null) {
            // The attr argument must be non-null whenever a presenter exists, because its value is
            // sent as the tracked event content.
            this.tabFragment.presenter.trackEvent(item.itemId, attr.value);
        }
    }

    @Override
    public final void onItemExposed(RecommendItem item) {
        if (PatchProxy.proxy(new Object[]{item}, this, redirect, false, 14092, new Class[]{RecommendItem.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onItemExposed(item);
        // The link is built from the item's id, title, image and price effect, with the last
        // argument empty. It is resolved against the fragment's context, and a floor parameter is
        // attached before start.
        String url = DeepLinkUrls.buildUrl(item.itemId, item.itemTitle, item.itemImg, item.priceEffect, "");
        UrlDispatcher.getInstance().resolveAction(this.tabFragment.getContext(), url).setParams("floor=呼啦啦反馈弹层").start();
        if (this.tabFragment.presenter != null) {
            this.tabFragment.presenter.trackEvent(item.itemId, "like");
        }
    }

    @Override
    public final void scrollToTop() {
        if (PatchProxy.proxy(new Object[0], this, redirect, false, 14093, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.scrollToTop();
        this.tabFragment.setLoading(false);
    }
}
