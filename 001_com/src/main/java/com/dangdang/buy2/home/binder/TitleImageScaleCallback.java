/*
 * Image load listener that resizes a given ImageView so its width keeps the loaded image's aspect
 * ratio at the binder's iconHeight. It targets any view passed in and triggers no follow-up task.
 */
package com.dangdang.buy2.home.binder;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.dangdang.image.LoadListenerAdapter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class TitleImageScaleCallback extends LoadListenerAdapter {

    public static ChangeQuickRedirect changeQuickRedirect;
    final Home21TitleBinder binder;
    final ImageView imageView;

    TitleImageScaleCallback(Home21TitleBinder binder, ImageView imageView) {

        this.binder = binder;
        this.imageView = imageView;
    }

    @Override
    public final void onLoadCompleted(Drawable drawable) {
        if (PatchProxy.proxy(new Object[]{drawable}, this, changeQuickRedirect, false, 13831, new Class[]{Drawable.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null drawable or view leaves the width unchanged.
        if (drawable == null || imageView == null) {
            return;
        }
        // iconHeight 48 with a 96x64 image gives 48 * 96 / 64 = 72 px.
        int imageWidth = binder.iconHeight * drawable.getIntrinsicWidth() / drawable.getIntrinsicHeight();
        binder.setViewWidth(imageView, imageWidth);
    }
}
