/*
 * Image load listener for the title bar background. It marks that a background image is present,
 * then fits the drawable into the background ImageView. When the image is taller relative to its
 * width than the view, it is center-cropped to the view's size.
 */
package com.dangdang.buy2.home.binder;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.dangdang.core.utils.ImageUtils;
import com.dangdang.image.LoadListenerAdapter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class TitleBitmapCallback extends LoadListenerAdapter {

    public static ChangeQuickRedirect changeQuickRedirect;
    final Home21TitleBinder binder;

    TitleBitmapCallback(Home21TitleBinder binder) {

        this.binder = binder;
    }

    @Override
    public final void onLoadCompleted(Drawable drawable) {
        if (PatchProxy.proxy(new Object[]{drawable}, this, changeQuickRedirect, false, 13828, new Class[]{Drawable.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null drawable or a missing view leaves hasBgColor and the current image unchanged.
        if (drawable == null || binder.backgroundImage == null) {
            return;
        }
        // Set as soon as a usable drawable arrives, before the fit is chosen.
        binder.hasBgColor = true;
        //刷新当前背景图的显示
        int width = binder.backgroundImage.getWidth();
        int height = binder.backgroundImage.getHeight();
        //image的高宽比大于要显示的高宽比时,执行裁剪居中
        float imageRatio = (1.0f * drawable.getIntrinsicHeight()) / drawable.getIntrinsicWidth();
        float showRatio = (1.0f * height) / width;
        if (imageRatio > showRatio) {
            // The drawable is turned into a bitmap so it can be cropped to the view's pixel size.
            Bitmap bitmap = ImageUtils.drawableToBitmap(drawable);
            //居中裁剪
            bitmap = ImageUtils.cropToSize(bitmap, width, height);
            binder.backgroundImage.setImageBitmap(bitmap);
        } else {
            //当前状态
            binder.backgroundImage.setImageDrawable(drawable);
        }
    }
}
