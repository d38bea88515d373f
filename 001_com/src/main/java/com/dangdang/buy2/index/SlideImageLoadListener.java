/*
 * Image-loading callback for IndexVideoSlideView's guide image. Once loading completes, the guide
 * image and its close button are made visible. Start, failure and cancellation are ignored, so on
 * those events both views keep whatever visibility they had.
 */
package com.dangdang.buy2.index;

import android.graphics.Bitmap;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class SlideImageLoadListener implements com.nostra13.universalimageloader.core.listener.ImageLoadingListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Slide view whose guide image and close button this listener shows.
     */
    final IndexVideoSlideView slideView;

    SlideImageLoadListener(IndexVideoSlideView indexVideoSlideView) {
        this.slideView = indexVideoSlideView;
    }

    @Override
    public final void onLoadingStarted(String str, View view) {
    }

    @Override
    public final void onLoadingFailed(String str, View view, com.nostra13.universalimageloader.core.assist.FailReason reason) {
    }

    @Override
    public final void onLoadingComplete(String str, View view, Bitmap bitmap) {
        // When a patch handles the completion, neither view is changed.
        if (!PatchProxy.proxy(new Object[]{str, view, bitmap}, this, changeQuickRedirect, false, 13161, new Class[]{String.class, View.class, Bitmap.class}, Void.TYPE).isSupported) {
            this.slideView.guideImage.setVisibility(View.VISIBLE);
            this.slideView.guideCloseButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onLoadingCancelled(String str, View view) {
    }
}
