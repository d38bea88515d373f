/*
 * Sizes the index background image when it loads. Its width becomes the screen width and its
 * height scales with the drawable's aspect ratio. The sticky threshold is set to the list height
 * minus that image height. Failed loads and null drawables leave everything unchanged.
 */
package com.dangdang.buy2.index.fragment;

import android.graphics.drawable.Drawable;
import android.view.ViewGroup;

import com.dangdang.utils.StringUtils;
import com.dangdang.image.ImageLoadListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 背景图加载回调
 */
public final class IndexBannerImageListener implements ImageLoadListener {
    public static ChangeQuickRedirect changeRedirect;

    final IndexFragment fragment;

    IndexBannerImageListener(IndexFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onLoadCompleted(Drawable drawable) {
        if (PatchProxy.proxy(new Object[]{drawable}, this, changeRedirect, false, 16413, new Class[]{Drawable.class}, Void.TYPE).isSupported) return;
        int iconHeight = 0;
        if (drawable != null) {
            final int intrinsicWidth = drawable.getIntrinsicWidth();
            final int intrinsicHeight = drawable.getIntrinsicHeight();
            // Example: on a 720 px screen a 360 by 180 drawable gives 720 * 180 / 360 = 360 px.
            iconHeight = StringUtils.getScreenWidth(fragment.getContext()) * intrinsicHeight / intrinsicWidth;

            if (fragment.backgroundImage != null) {
                final ViewGroup.LayoutParams params = fragment.backgroundImage.getLayoutParams();
                params.width = StringUtils.getScreenWidth(fragment.getContext());
                params.height = iconHeight;
                fragment.backgroundImage.setLayoutParams(params);
            }

            if (fragment.recyclerView != null) {
                // Before the list is laid out, its height is 0, so the threshold comes out
                // negative.
                fragment.stickyTopThreshold = fragment.recyclerView.getHeight() - iconHeight;
            }
        }
    }

    @Override
    public final void onLoadFailed() {
    }
}
