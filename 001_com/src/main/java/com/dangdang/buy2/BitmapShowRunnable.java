/*
 * Saves a downloaded bitmap to storage as a Runnable, taking the context and source URL from the
 * image load task that created it.
 */
package com.dangdang.buy2;

import android.graphics.Bitmap;

import com.dangdang.helper.ImageFileUtil;

final class BitmapShowRunnable implements Runnable {

    final StartupActivity.ImageLoadTask holder;

    final Bitmap bitmap;

    BitmapShowRunnable(StartupActivity.ImageLoadTask imageLoadTask, Bitmap r) {
        holder = imageLoadTask;
        bitmap = r;
    }

    @Override
    public final void run() {
        // The task's activity serves as the context and its url keys the saved file.
        ImageFileUtil.saveBitmap(holder.activity, bitmap, holder.url);
    }

}
