/*
 * Loading callback that reveals IndexVideoSlideView's guide image and close button once an image
 * finishes loading. The start, failure and cancel callbacks are empty, so those outcomes leave
 * both views as they were.
 */
package com.dangdang.buy2.index;

import android.graphics.Bitmap;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class SlideImageShowListener implements com.nostra13.universalimageloader.core.listener.ImageLoadingListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Slide view whose guide views are revealed on completion.
     */
    final IndexVideoSlideView slideView;

    SlideImageShowListener(IndexVideoSlideView indexVideoSlideView) {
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
        // A patch that handles this call prevents both views from being shown.
        if (!PatchProxy.proxy(new Object[]{str, view, bitmap}, this, changeQuickRedirect, false, 13163, new Class[]{String.class, View.class, Bitmap.class}, Void.TYPE).isSupported) {
            this.slideView.guideImage.setVisibility(View.VISIBLE);
            this.slideView.guideCloseButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onLoadingCancelled(String str, View view) {
    }
}
