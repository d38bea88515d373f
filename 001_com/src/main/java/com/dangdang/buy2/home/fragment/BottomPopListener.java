/*
 * Handles taps on the home bottom pop-up: depending on the product list's status it either scrolls
 * to the recommend feed or routes to the list's moreUrl with a tracking tag, then dismisses the
 * pop-up.
 */
package com.dangdang.buy2.home.fragment;

import com.dangdang.buy2.home.view.HomeBottomPopView;
import com.dangdang.buy2.index.model.ProductList;
import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class BottomPopListener implements HomeBottomPopView.PopClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final HelloHomeFragment fragment;

    BottomPopListener(HelloHomeFragment helloHomeFragment) {
        this.fragment = helloHomeFragment;
    }

    @Override
    public final void onPopClick(ProductList productList) {
        // A null list returns here, so the pop-up stays shown.
        if (PatchProxy.proxy(new Object[]{productList}, this, patchRedirect, false, 11782, new Class[]{ProductList.class}, Void.TYPE).isSupported || productList == null) {
            return;
        }
        if (productList.isStatusOne()) {
            HelloHomeFragment.trackEvent(this.fragment, 6970, "floor=推荐消息提示窗");
            this.fragment.scrollToRecommend();
        } else if (productList.isStatusTwo()) {
            // The tag counts one past productCount: with productCount 2 it ends in -3.
            UrlDispatcher.getInstance().route(this.fragment.getContext(), productList.moreUrl).setTrackTag("floor=新版推荐提示窗-" + (productList.productCount + 1)).go();
        } else {
            UrlDispatcher.getInstance().route(this.fragment.getContext(), productList.moreUrl).setTrackTag("floor=社区消息提示窗").go();
        }
        // Reached after each of the three branches.
        HelloHomeFragment.dismissPopView(this.fragment);
    }
}
