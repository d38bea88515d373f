/*
 * Image-load listener that resizes the pit's title image view to the loaded picture's aspect ratio
 * while keeping its height. It then loads item.titleImgUrl into that view with the pit view's
 * imageOptions. A failed load clears the title view's image, and a null drawable or missing view
 * leaves everything unchanged.
 */
package com.dangdang.buy2.home.view;

import android.graphics.drawable.Drawable;
import android.view.ViewGroup;

import com.dangdang.buy2.home.floor.SeckillCard;
import com.dangdang.image.ImageLoader;
import com.dangdang.image.LoadListenerAdapter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 按图片宽高比调整标题图宽度后再加载
 */
public final class Column1PitImageCallback extends LoadListenerAdapter {

    public static ChangeQuickRedirect changeQuickRedirect;

    final HomeColumn1PitView pitView;
    final SeckillCard item;

    Column1PitImageCallback(HomeColumn1PitView view, SeckillCard item) {
        this.pitView = view;
        this.item = item;
    }

    @Override
    public final void onLoadCompleted(Drawable drawable) {
        if (PatchProxy.proxy(new Object[]{drawable}, this, changeQuickRedirect, false, 14414, new Class[]{Drawable.class}, Void.TYPE).isSupported) {
            return;
        }
        if (drawable == null || pitView.imageTitleIv == null) {
            return;
        }
        ViewGroup.LayoutParams params = pitView.imageTitleIv.getLayoutParams();
        // Multiplying before dividing keeps integer precision: height 60 and a 300x100 drawable
        // give 60*300/100 = 180, and the result truncates, so 333x100 gives 199.
        params.width = params.height * drawable.getIntrinsicWidth() / drawable.getIntrinsicHeight();

        pitView.imageTitleIv.setLayoutParams(params);
        // The second load passes no listener, so this callback is not attached to it.
        ImageLoader.getInstance().loadWithOptionsAndListener(pitView.getContext(), item.titleImgUrl, pitView.imageTitleIv, pitView.imageOptions, null);
    }

    @Override
    public final void onLoadFailed() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14415, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (pitView.imageTitleIv != null) {
            pitView.imageTitleIv.setImageDrawable(null);
        }
    }
}
