/*
 * Handles drag gestures on a gallery floor's elastic layout. While dragging, it stops parent views
 * from intercepting touches; on release, it restores interception and opens the floor link if one
 * is set.
 */
package com.dangdang.buy2.guan;

import android.content.Context;
import android.text.TextUtils;

import com.dangdang.buy2.model.GuanInfo;
import com.dangdang.buy2.widget.elasticview.ElasticScrollListener;
import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class BangGalleryElasticListener implements ElasticScrollListener {
    public static ChangeQuickRedirect patchRedirect;
    final BangGalleryVH vh;
    final GuanInfo info;
    final Context context;

    BangGalleryElasticListener(BangGalleryVH vh, GuanInfo info, Context context) {
        this.vh = vh;
        this.info = info;
        this.context = context;
    }

    @Override
    public final void onDrag() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 11501, new Class[0], Void.TYPE).isSupported) return;
        // Ancestors of the elastic layout are asked not to intercept, so an enclosing scrolling
        // list cannot take over the gesture mid-drag.
        vh.elasticLayout.requestDisallowInterceptTouchEvent(true);
    }

    @Override
    public final void onRelease() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 11502, new Class[0], Void.TYPE).isSupported) return;
        vh.elasticLayout.requestDisallowInterceptTouchEvent(false);
        // With a null or empty floor link, a release only ends the drag and does not navigate.
        if (!TextUtils.isEmpty(info.floorLinkUrl)) {
            UrlDispatcher.getInstance().route(context, info.floorLinkUrl).start();
        }
    }
}
