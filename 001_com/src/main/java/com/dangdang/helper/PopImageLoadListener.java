package com.dangdang.helper;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

/**
 * Shows the home popup once its image has loaded; a popup whose image fails is never shown.
 */
final class PopImageLoadListener implements ImageLoadingListener {
    private final HomePopManager manager;
    private final Context context;
    private final String cloudTag;
    private final ImageView imageView;
    private final Dialog dialog;

    PopImageLoadListener(HomePopManager manager, Context context, String cloudTag, ImageView imageView, Dialog dialog) {
        this.manager = manager;
        this.context = context;
        this.cloudTag = cloudTag;
        this.imageView = imageView;
        this.dialog = dialog;
    }

    @Override
    public void onLoadingStarted(String imageUri, View view) {
    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        // A screen that has gone away can no longer show a dialog.
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        dialog.show();
    }

    @Override
    public void onLoadingCancelled(String imageUri, View view) {
    }
}
