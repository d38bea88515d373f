/*
 * Scroll listener for AlbumActivity's list. Only scroll-state changes matter; onScroll does
 * nothing.
 */
package com.dangdang.buy2.activities;

import android.widget.AbsListView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Pauses or resumes ImageLoader work depending on whether the album list is scrolling.
 */
public final class AlbumScrollListener implements AbsListView.OnScrollListener {
    public static ChangeQuickRedirect patchRedirect;

    final AlbumActivity activity;

    AlbumScrollListener(AlbumActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onScroll( AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }

    @Override
    public final void onScrollStateChanged( AbsListView view, int scrollState) {
        if (PatchProxy.proxy(new Object[]{view, new Integer(scrollState)}, this, patchRedirect, false, 3342, new Class[]{AbsListView.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Loading resumes only at SCROLL_STATE_IDLE, and touch scrolling and flinging both pause.
        // ImageLoader.getInstance returns one shared loader, so the pause also holds back image
        // loads requested elsewhere in the app.
        if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
            ImageLoader.getInstance().resume();
        } else {
            ImageLoader.getInstance().pause();
        }
    }
}
