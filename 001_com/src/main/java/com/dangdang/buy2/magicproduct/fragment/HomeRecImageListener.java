/*
 * Resizes the recommendation banner after its image finishes loading, using the context and banner
 * view of the fragment it was built with. The new height tracks screen width at a ratio of 220 to
 * 730.
 */
package com.dangdang.buy2.magicproduct.fragment;

import android.graphics.drawable.Drawable;
import android.view.ViewGroup;

import com.dangdang.utils.StringUtils;
import com.dangdang.image.LoadListenerAdapter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * @Description: 推荐Banner图片加载监听器
 */
public final class HomeRecImageListener extends LoadListenerAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    final MagicHomeRecFragment homeFragment;

    HomeRecImageListener(MagicHomeRecFragment fragment) {
        homeFragment = fragment;
    }

    @Override
    public final void onLoadCompleted(Drawable drawable) {
        // When a Robust patch handles this call, the patch result stands and the body below is
        // skipped.
        if (PatchProxy.proxy(new Object[]{drawable}, this, changeQuickRedirect, false, 18478, new Class[]{Drawable.class}, Void.TYPE).isSupported) {
            return;
        }
        if (homeFragment.isDataMissing()) return;// 界面无效不执行
        float rate = StringUtils.getScreenWidth(homeFragment.context) / 730F;// 计算宽的缩放倍数
        ViewGroup.LayoutParams layoutParams = homeFragment.bannerImage.getLayoutParams();
        // Example: a 1080-pixel-wide screen gives a rate of about 1.479, so the height becomes
        // (int) 325.48, which is 325 pixels.
        layoutParams.height = (int) (rate * 220F);// 动态更新Banner高度
        homeFragment.bannerImage.requestLayout();
    }
}
