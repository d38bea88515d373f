/*
 * A Glide bitmap target for the mind-book list page. It sets the loaded picture as the header
 * layout's background unless the page is already finishing.
 */
package com.dangdang.buy2.activities;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Receives the mind-book list's banner picture and shows it behind the list's header.
 */
final class BannerImageCallback extends CustomTarget<Bitmap> {
    final HomeMindBookListActivity activity;

    BannerImageCallback(HomeMindBookListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
        // The load can complete after the page has begun closing; in that case its views are left
        // alone.
        if (!activity.isFinishing()) {
            // The activity's resources give the drawable the screen density, so the bitmap is
            // scaled for the display.
            activity.headLayout.setBackground(new BitmapDrawable(activity.getResources(), bitmap));
        }
    }

    /**
     * Left empty: when Glide clears the load, the header keeps the drawable it was already given.
     */
    @Override
    public void onLoadCleared(@Nullable Drawable placeholder) {
    }
}
