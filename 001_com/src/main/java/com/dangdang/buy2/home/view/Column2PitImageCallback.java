/*
 * Listener bound to one ImageView of the two-pit view. On success it sets the view's width from
 * its height and the drawable's aspect ratio, then shows the loaded drawable directly without a
 * second request. On failure it clears the image, and a null drawable or view changes nothing.
 */
package com.dangdang.buy2.home.view;

import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dangdang.image.LoadListenerAdapter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 按图片宽高比调整宽度后显示图片
 */
public final class Column2PitImageCallback extends LoadListenerAdapter {

    public static ChangeQuickRedirect changeQuickRedirect;

    final HomeColumn2PitsView pitsView;
    final ImageView imageView;

    Column2PitImageCallback(HomeColumn2PitsView view, ImageView imageView) {
        this.pitsView = view;
        this.imageView = imageView;
    }

    @Override
    public final void onLoadCompleted(Drawable drawable) {
        if (PatchProxy.proxy(new Object[]{drawable}, this, changeQuickRedirect, false, 14425, new Class[]{Drawable.class}, Void.TYPE).isSupported) {
            return;
        }
        if (drawable == null || imageView == null) {
            return;
        }
        ViewGroup.LayoutParams params = imageView.getLayoutParams();
        // Example: height 90 with a 200x150 drawable gives 90*200/150 = 120; the integer result
        // truncates.
        params.width = params.height * drawable.getIntrinsicWidth() / drawable.getIntrinsicHeight();

        imageView.setLayoutParams(params);
        // The drawable received here is shown as is, so the view displays exactly what was
        // measured.
        imageView.setImageDrawable(drawable);
    }

    @Override
    public final void onLoadFailed() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14426, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (imageView != null) {
            imageView.setImageDrawable(null);
        }
    }
}
