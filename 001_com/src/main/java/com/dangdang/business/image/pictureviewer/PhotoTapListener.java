/*
 * Tap listener that instantiateItem attaches to each image page's ZoomImageView; a tap is passed
 * on to the adapter's zoom view.
 */
package com.dangdang.business.image.pictureviewer;

import android.view.View;

import com.dangdang.business.image.pictureviewer.widget.ZoomImageView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class PhotoTapListener implements ZoomImageView.OnTapListener {
    public static ChangeQuickRedirect redirect;

    final NewImageViewViewerAdapter adapter;

    PhotoTapListener(NewImageViewViewerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onTap(View view, float x, float y) {
        if (PatchProxy.proxy(new Object[]{view, x, y}, this, redirect, false, 1471,
                new Class[]{View.class, float.class, float.class}, void.class).isSupported) {
            return;
        }
        // Uses the adapter's zoomView field, which instantiateItem reassigns each time it builds
        // an image page, so it refers to the zoom view created last.
        adapter.zoomView.handleTap();
    }
}
