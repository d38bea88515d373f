/*
 * Image listener that, once the puzzle piece image loads, shows it in the fragment's slide image
 * view, sizes and places that view from the current puzzle data, and moves the slider back to its
 * start. A failed load changes nothing.
 */
package com.dangdang.buy2.verify;

import android.graphics.drawable.Drawable;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dangdang.image.ImageLoadListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class BgImageTarget implements ImageLoadListener {
    public static ChangeQuickRedirect redirect;
    final ForkVerifyFragment fragment;

    BgImageTarget(ForkVerifyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onLoadCompleted(Drawable drawable) {
        if (PatchProxy.proxy(new Object[]{drawable}, this, redirect, false, 24241, new Class[]{Drawable.class}, Void.TYPE).isSupported) {
            return;
        }
        if (this.fragment.slideImage != null) {
            this.fragment.slideImage.setImageDrawable(drawable);
            ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) this.fragment.slideImage.getLayoutParams();
            // Height and top margin scale the server ratios by slideRatio and truncate to whole
            // pixels: slideRatio 2.5 with heightRatio 40.3 gives 100.75, stored as 100.
            lp.height = (int) (this.fragment.slideRatio * this.fragment.verifyInfo.heightRatio);
            lp.topMargin = (int) (this.fragment.slideRatio * this.fragment.verifyInfo.yPosition);
            this.fragment.slideImage.setLayoutParams(lp);
            this.fragment.slideView.resetPosition();
        }
    }

    @Override
    public final void onLoadFailed() {
    }
}
