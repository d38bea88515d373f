/*
 * Handles drag and release on an elastic layout. While a drag is in progress it stops parent views
 * from intercepting touches, and on release it routes the adapter's context to the stored link
 * through UrlDispatcher.
 */
package com.dangdang.adapter;

import com.dangdang.buy2.widget.elasticview.ElasticLayoutView;
import com.dangdang.buy2.widget.elasticview.ElasticScrollListener;
import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ElasticTouchListener implements ElasticScrollListener {

    public static ChangeQuickRedirect changeQuickRedirect;
    final MallBangAdapter adapter;
    final ElasticLayoutView layoutView;
    final String linkUrl;

    ElasticTouchListener(MallBangAdapter adapter, ElasticLayoutView layoutView, String linkUrl) {
        this.adapter = adapter;
        this.layoutView = layoutView;
        this.linkUrl = linkUrl;
    }

    @Override
    public final void onDrag() {
        // The Robust patch proxy gets the first chance at this call. If an installed patch
        // supports this method, the body below is skipped.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 573, new Class[0], Void.TYPE).isSupported) {
            this.layoutView.requestDisallowInterceptTouchEvent(true);
        }
    }

    @Override
    public final void onRelease() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 574, new Class[0], Void.TYPE).isSupported) {
            // Unlike ElasticTouchTrackListener, this release does not hand touch interception back
            // to the parents and attaches no track info.
            UrlDispatcher.getInstance().route(this.adapter.getContext(), this.linkUrl).navigate();
        }
    }
}
