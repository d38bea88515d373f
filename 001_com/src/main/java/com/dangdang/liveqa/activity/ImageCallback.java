package com.dangdang.liveqa.activity;

import android.graphics.PointF;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

/**
 * Once the share image is decoded, fits its width to the view from the top edge.
 */
public final class ImageCallback extends SubsamplingScaleImageView.DefaultOnImageEventListener {
    final GetImageShareActivity activity;

    ImageCallback(GetImageShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onReady() {
        activity.imageReady = true;
        float width = activity.roundImageView.getWidth() + 0.5F;
        activity.roundImageView.setScaleAndCenter(width / activity.roundImageView.getSWidth(), new PointF(width / 2.0F, 0.0F));
    }

    @Override
    public final void onImageLoadError(Exception e) {
        activity.downloadState = 0;
    }
}
