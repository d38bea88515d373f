package com.dangdang.buy2.index;

import android.graphics.Bitmap;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Shows the guide image and its close button only after the image has loaded. The other load
 * callbacks do nothing, so a failed load leaves both hidden.
 */
public final class SlideImageLoadListener implements com.e.a.b.f.a_2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    final IndexVideoSlideView slideView;

    SlideImageLoadListener(IndexVideoSlideView indexVideoSlideView) {
        this.slideView = indexVideoSlideView;
    }

    @Override
    public final void a(String str, View view) {
    }

    @Override
    public final void a(String str, View view, com.e.a.b.a.b_2 reason) {
    }

    @Override
    public final void a(String str, View view, Bitmap bitmap) {
        if (!PatchProxy.proxy(new Object[]{str, view, bitmap}, this, changeQuickRedirect, false, 13161, new Class[]{String.class, View.class, Bitmap.class}, Void.TYPE).isSupported) {
            this.slideView.guideImage.setVisibility(View.VISIBLE);
            this.slideView.guideCloseButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void b(String str, View view) {
    }
}
