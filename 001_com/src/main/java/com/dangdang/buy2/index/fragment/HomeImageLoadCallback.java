/*
 * Resizes the home fragment's ad image once its drawable finishes loading, fitting it to screen
 * width at the drawable's aspect ratio. It then stores the list height left over below the ad in
 * pinOffset, and shows the ad if isAdVisible is set.
 */
package com.dangdang.buy2.index.fragment;

import android.graphics.drawable.Drawable;
import android.view.ViewGroup;

import com.dangdang.core.utils.CommonUtils;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.image.SimpleLoadListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 广告图加载完成后按屏幕宽度调整高度
 */
public final class HomeImageLoadCallback extends SimpleLoadListener {
    public static ChangeQuickRedirect patchRedirect;

    final HomeFragment fragment;

    HomeImageLoadCallback(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onLoadCompleted(Drawable image) {
        if (PatchProxy.proxy(new Object[]{image}, this, patchRedirect, false, 13450, new Class[]{Drawable.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null drawable leaves the layout, offset and visibility unchanged.
        if (image != null) {
            int iw = image.getIntrinsicWidth();
            int ih = image.getIntrinsicHeight();
            // Multiplying before dividing keeps integer precision; e.g. screen width 1080 with a
            // 750x300 drawable gives 1080*300/750 = 432.
            int height = CommonUtils.getScreenWidth(fragment.getContext()) * ih / iw;
            if (fragment.adImage != null) {
                ViewGroup.LayoutParams params = fragment.adImage.getLayoutParams();
                params.width = CommonUtils.getScreenWidth(fragment.getContext());
                params.height = height;
                fragment.adImage.setLayoutParams(params);
            }
            if (fragment.recyclerView != null) {
                // Continuing the example, a 1920-pixel-tall list gives 1920 - 432 = 1488.
                fragment.pinOffset = fragment.recyclerView.getHeight() - height;
            }
            if (fragment.isAdVisible) {
                ViewUtils.show(fragment.adImage);
            }
        }
    }
}
