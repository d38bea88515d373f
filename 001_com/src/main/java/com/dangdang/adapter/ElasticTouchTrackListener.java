/*
 * Handles drag and release on an elastic layout. onDrag keeps parent views from taking over the
 * touch stream. onRelease gives interception back and then opens the stored link, with track info
 * built from the suffix.
 */
package com.dangdang.adapter;

import com.dangdang.buy2.widget.elasticview.ElasticLayoutView;
import com.dangdang.buy2.widget.elasticview.ElasticScrollListener;
import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ElasticTouchTrackListener implements ElasticScrollListener {

    public static ChangeQuickRedirect changeQuickRedirect;
    final MallBangAdapter adapter;
    final ElasticLayoutView layoutView;
    final String linkUrl;
    /**
     * The text that the track info is built from; "00" is always appended to it.
     */
    final String suffix;

    ElasticTouchTrackListener(MallBangAdapter adapter, ElasticLayoutView layoutView, String linkUrl, String suffix) {
        this.adapter = adapter;
        this.layoutView = layoutView;
        this.linkUrl = linkUrl;
        this.suffix = suffix;
    }

    @Override
    public final void onDrag() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 575, new Class[0], Void.TYPE).isSupported) {
            this.layoutView.requestDisallowInterceptTouchEvent(true);
        }
    }

    @Override
    public final void onRelease() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 576, new Class[0], Void.TYPE).isSupported) {
            // Undoes the request made in onDrag before navigating, so parent views can intercept
            // touches again.
            this.layoutView.requestDisallowInterceptTouchEvent(false);
            // The track info is suffix plus "00", so a suffix of "x=" yields "x=00".
            UrlDispatcher.getInstance().route(this.adapter.getContext(), this.linkUrl).setTrackInfo(this.suffix + "00").navigate();
        }
    }
}
