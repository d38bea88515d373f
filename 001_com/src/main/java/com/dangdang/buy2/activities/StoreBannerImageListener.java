package com.dangdang.buy2.activities;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

/**
 * Waits for the shop logo that "add to desktop" needs, then creates the shortcut; a failed load
 * still creates it, with the app icon.
 */
public final class StoreBannerImageListener implements ImageLoadingListener {
    final StoreActivity activity;

    StoreBannerImageListener(StoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onLoadingStarted(String uri, View view) {
    }

    @Override
    public final void onLoadingFailed(String uri, View view, FailReason reason) {
        activity.createDesktopShortcut(activity.loadShortcutIcon(activity.logoUrl), activity.shopName, activity.shopId);
    }

    @Override
    public final void onLoadingComplete(String uri, View view, Bitmap bitmap) {
        activity.createDesktopShortcut(activity.loadShortcutIcon(activity.logoUrl), activity.shopName, activity.shopId);
    }

    @Override
    public final void onLoadingCancelled(String uri, View view) {
    }
}
