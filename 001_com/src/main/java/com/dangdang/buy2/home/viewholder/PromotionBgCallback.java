/*
 * Sets the background of a big-promotion TextView from a loaded image. It falls back to the
 * home_promotion_default_bg drawable when the load fails or yields a null drawable.
 */
package com.dangdang.buy2.home.viewholder;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.image.LoadListenerAdapter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class PromotionBgCallback extends LoadListenerAdapter {
    public static ChangeQuickRedirect quickRedirect;

    final HomeBigPromotionVH holder;
    final TextView bgView;


    PromotionBgCallback(HomeBigPromotionVH holder, TextView promotionBgImage) {
        this.holder = holder;
        this.bgView = promotionBgImage;
    }

    @Override
    public final void onLoadCompleted(Drawable drawable) {
        if (PatchProxy.proxy(new Object[]{drawable}, this, quickRedirect, false, 14597,
                new Class[]{Drawable.class}, Void.TYPE).isSupported) {
            return;
        }
        // With a null view, neither outcome draws anything.
        if (bgView != null) {
            // A completed load can still bring a null drawable; that case gets the same default as
            // a failure.
            if (drawable != null) {
                bgView.setBackground(drawable);
            } else {
                bgView.setBackgroundResource(R.drawable.home_promotion_default_bg);
            }
        }
    }

    @Override
    public final void onLoadFailed() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 14598, new Class[0], Void.TYPE)
                .isSupported) {
            return;
        }
        // The parent's handling runs first, then the default background is applied.
        super.onLoadFailed();
        if (bgView != null) {
            bgView.setBackgroundResource(R.drawable.home_promotion_default_bg);
        }
    }
}
