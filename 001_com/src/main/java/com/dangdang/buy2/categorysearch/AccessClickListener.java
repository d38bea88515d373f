/*
 * Opens a tile's link when it is tapped, using the context of the view holder that built the
 * listener.
 */
package com.dangdang.buy2.categorysearch;

import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.model.ConciseCategoryMiniBanner;

/**
 * A tile of the access row: opens the tile's link.
 */
final class AccessClickListener implements View.OnClickListener {
    final ConciseSecondAccessViewHolder holder;
    final int position;
    final int index;
    final String from;
    final ConciseCategoryMiniBanner banner;

    /**
     * Each tile gets its own listener, so the banner is fixed when the listener is built, and the
     * click opens that banner's link even if the holder later binds other data.
     */
    AccessClickListener(ConciseSecondAccessViewHolder holder, int position, int index, String from, ConciseCategoryMiniBanner banner) {
        this.holder = holder;
        this.position = position;
        this.index = index;
        this.from = from;
        this.banner = banner;
    }

    @Override
    public final void onClick(View view) {
        UrlDispatcher.getInstance().resolveAction(holder.context, banner.link_url).start();
    }
}
