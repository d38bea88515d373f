package com.dangdang.buy2.activities;

import android.graphics.Bitmap;
import android.view.View;

import com.dangdang.buy2.R;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

/**
 * Load of the share image whose address ShareActivity already has: records the image's width
 * (kept as it was when no bitmap comes) and shows it; a failed load leaves the buttons at "failed".
 */
public final class ShareImageLoadListener2 implements ImageLoadingListener {

    final ShareActivity activity;

    ShareImageLoadListener2(ShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onLoadingStarted(String imageUri, View view) {
    }

    @Override
    public final void onLoadingFailed(String imageUri, View view, FailReason failReason) {
        this.activity.picZone.setBackgroundResource(R.drawable.icon_img_share_error);
        this.activity.clickState = 0;
    }

    @Override
    public final void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        if (loadedImage != null) {
            this.activity.imageWidth = loadedImage.getWidth();
        }
        this.activity.handler.sendEmptyMessage(1);
    }

    @Override
    public final void onLoadingCancelled(String imageUri, View view) {
    }
}
