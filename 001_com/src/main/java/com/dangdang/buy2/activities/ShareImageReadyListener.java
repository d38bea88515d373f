/*
 * Sets the initial zoom of the share image once SubsamplingScaleImageView is ready: the scale fits
 * the view's width to a chosen source width, and the centre point sits at half the view width and
 * y 0.
 */
package com.dangdang.buy2.activities;

import android.graphics.PointF;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * ImageReady事件的监听
 */
public final class ShareImageReadyListener extends SubsamplingScaleImageView.DefaultOnImageEventListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**activity**/
    final ShareActivity activity;

    ShareImageReadyListener(ShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onReady() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5408, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // For a 1080-pixel view the centre is 1080.5 / 2 = 540.25, and a 750 source width gives a
        // scale of 1080.5 / 750 ≈ 1.44.
        PointF pointF = new PointF((this.activity.picZone.getWidth() + 0.5F) / 2.0f, 0.0f);
        // The source width is the decoded width for local images, 750 once imageLoaded is set,
        // imageWidth while imageLoading is set and 630 otherwise, tested in that order.
        if (this.activity.isLocalImage) {
            this.activity.picZone.setScaleAndCenter((this.activity.picZone.getWidth() + 0.5F) / this.activity.picZone.getSWidth(), pointF);
        } else if (this.activity.imageLoaded) {
            this.activity.picZone.setScaleAndCenter((this.activity.picZone.getWidth() + 0.5F) / 750.0f, pointF);
        } else if (this.activity.imageLoading) {
            this.activity.picZone.setScaleAndCenter((this.activity.picZone.getWidth() + 0.5F) / ((float) this.activity.imageWidth), pointF);
        } else {
            this.activity.picZone.setScaleAndCenter((this.activity.picZone.getWidth() + 0.5F) / 630.0f, pointF);
        }
    }
}
