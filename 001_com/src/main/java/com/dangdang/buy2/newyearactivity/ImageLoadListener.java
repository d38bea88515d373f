/*
 * Image-load callback that NewYearActivity hands to ImageLoader for the page background. On
 * success it puts the image into the activity's titleBackground. It then copies the top strip of
 * that view, as tall as the status bar, into actionBarBackground. It reads the activity's
 * package-private views directly, so initView must have found them before the load completes.
 */
package com.dangdang.buy2.newyearactivity;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.dangdang.image.LoadListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class ImageLoadListener implements LoadListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public final void onLoadCompleted(Drawable result) {
        if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 17146, new Class[]{Drawable.class}, Void.TYPE).isSupported) {
            return;
        }
        this.activity.titleBackground.setImageDrawable(result);
        ImageView actionBarView = this.activity.actionBarBackground;
        View view = this.activity.titleBackground;
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 17147, new Class[]{View.class}, Bitmap.class);
        // When PatchProxy reports a result, that bitmap is used instead of the crop. A null
        // titleBackground passes null straight to setImageBitmap.
        actionBarView.setImageBitmap(patchProxyResult.isSupported ? (Bitmap) patchProxyResult.result : view == null ? null : layoutViewToBitmap(view, this.activity.statusBar));
    }

    // 截取view顶部与状态栏等高的部分
    private static Bitmap layoutViewToBitmap(View view, View statusBar) {
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache();
        // Measures with EXACTLY specs at the current width and height, and lays out at the current
        // x and y. This keeps the measured width used for the crop equal to the on-screen width.
        view.measure(View.MeasureSpec.makeMeasureSpec(view.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(view.getHeight(), View.MeasureSpec.EXACTLY));
        view.layout((int) view.getX(), (int) view.getY(), (int) view.getX() + view.getMeasuredWidth(),
                (int) view.getY() + view.getMeasuredHeight());
        // The crop starts at the top-left corner. For example, a 1080×600 view under a 72-pixel
        // status bar yields a 1080×72 bitmap. Bitmap.createBitmap throws IllegalArgumentException
        // if the status bar has zero height or is taller than the view.
        Bitmap bitmap = Bitmap.createBitmap(view.getDrawingCache(), 0, 0, view.getMeasuredWidth(), statusBar.getHeight());
        view.setDrawingCacheEnabled(false);
        view.destroyDrawingCache();
        return bitmap;
    }

    @Override
    public final void onLoadFailed() {

    }

    final NewYearActivity activity;

    ImageLoadListener(NewYearActivity activity) {
        this.activity = activity;
    }

}
