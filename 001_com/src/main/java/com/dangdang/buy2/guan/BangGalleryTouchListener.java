/*
 * Handles the elastic pull on the ranking gallery. While stretching, it stops parent views from
 * intercepting touches. When the stretch completes, it releases that lock and opens the floor link
 * if one is set. The flag set in onStretching is cleared only in onStretchComplete, so the two
 * callbacks are expected in that order.
 */
package com.dangdang.buy2.guan;

import android.content.Context;
import android.text.TextUtils;

import com.dangdang.buy2.model.GuanInfo;
import com.dangdang.buy2.widget.elasticview.ElasticViewListener;
import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 画廊拖拽事件
 */
public final class BangGalleryTouchListener implements ElasticViewListener {

    public static ChangeQuickRedirect patchRedirect;
    final BangGalleryVH holder;
    final GuanInfo info;
    final Context context;

    BangGalleryTouchListener(BangGalleryVH holder, GuanInfo info, Context context) {
        this.holder = holder;
        this.info = info;
        this.context = context;
    }

    @Override
    public final void onStretching() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 13494, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // Keeps the enclosing scrolling container from taking over the drag while the gallery is
        // being pulled.
        holder.elasticLayout.requestDisallowInterceptTouchEvent(true);
    }

    @Override
    public final void onStretchComplete() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 13495, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // Cleared before any navigation, so the parent can intercept touches again even when no
        // link is opened.
        holder.elasticLayout.requestDisallowInterceptTouchEvent(false);
        // A null or empty floorLinkUrl ends the stretch with no navigation.
        if (!TextUtils.isEmpty(info.floorLinkUrl)) {
            UrlDispatcher.getInstance()
                    .resolveAction(context, info.floorLinkUrl)
                    .dispatch();
        }
    }
}
