/*
 * Reacts to an elastic drag on a GuanShopItemView. While dragging, the elastic layout's parents
 * are asked not to intercept touches. On release, the stored URL is opened when it is not empty.
 */
package com.dangdang.buy2.widget;

import android.text.TextUtils;

import com.dangdang.buy2.widget.elasticview.ElasticScrollListener;
import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class GuanShopItemListener implements ElasticScrollListener {

    public static ChangeQuickRedirect patchRedirect;
    final GuanShopItemView view;
    final String url;

    GuanShopItemListener(GuanShopItemView shopItemView, String url) {
        this.view = shopItemView;
        this.url = url;
    }

    @Override
    public final void onDrag() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 21139, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Without this request, a scrolling parent could take the gesture over in the middle of
        // the drag.
        this.view.elasticLayout.requestDisallowInterceptTouchEvent(true);
    }

    @Override
    public final void onRelease() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 21140, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // A null or empty URL makes a release do nothing.
        if (!TextUtils.isEmpty(this.url)) {
            UrlDispatcher.getInstance().route(this.view.getContext(), this.url).open();
        }
    }

}
