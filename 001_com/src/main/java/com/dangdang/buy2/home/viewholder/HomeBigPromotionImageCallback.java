/*
 * Image load listener that paints a promotion TextView's background from the loaded picture. A
 * completed load with a drawable sets that drawable as the background. A completed load without
 * one, or a failed load, sets home_promotion_default_bg instead.
 */
package com.dangdang.buy2.home.viewholder;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.image.SimpleLoadListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class HomeBigPromotionImageCallback extends SimpleLoadListener {
    public static ChangeQuickRedirect patchRedirect;

    final HomeBigPromotionVH promotionVH;

    final TextView backgroundView;

    HomeBigPromotionImageCallback(HomeBigPromotionVH vh, TextView view) {
        promotionVH = vh;
        backgroundView = view;
    }

    // - Callbacks
    @Override
    public final void onLoadCompleted(Drawable resource) {
        // When PatchProxy reports the call as supported, the background logic below is skipped.
        if (PatchProxy.proxy(new Object[]{resource}, this, patchRedirect, false, 12019, new Class[]{Drawable.class}, Void.TYPE).isSupported) {
            return;
        }
        // With a null view, both callbacks leave everything unchanged.
        if (backgroundView != null) {
            if (resource != null) {
                backgroundView.setBackgroundDrawable(resource);
            } else {
                // A completed load that delivers no drawable is handled the same way as a failure.
                backgroundView.setBackgroundResource(R.drawable.home_promotion_default_bg);
            }
        }
    }

    @Override
    public final void onLoadFailed() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 12020, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The parent's failure handling runs first, and then the default background is applied.
        super.onLoadFailed();
        if (backgroundView != null) {
            backgroundView.setBackgroundResource(R.drawable.home_promotion_default_bg);
        }
    }
}
