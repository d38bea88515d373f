/*
 * Gives the GameActivity's banner area the game_banner_bg drawable as a background once a banner
 * image has loaded, leaving any existing background in place.
 */
package com.dangdang.buy2.game;

import android.graphics.drawable.Drawable;

import com.dangdang.buy2.R;
import com.dangdang.buy2.widget.ShapeBuilder;
import com.dangdang.image.ImageLoadListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class BannerImageLoadListener implements ImageLoadListener {

    public static ChangeQuickRedirect changeQuickRedirect;
    final GameActivity activity;

    BannerImageLoadListener(GameActivity activity) {
        this.activity = activity;
    }

    /**
     * A failed load leaves the banner background as it was.
     */
    @Override
    public final void onLoadFailed() {
    }

    @Override
    public final void onLoadCompleted(Drawable drawable) {
        if (!PatchProxy.proxy(new Object[]{drawable}, this, changeQuickRedirect, false, 11335, new Class[]{Drawable.class}, void.class).isSupported) {
            // Only a load that finds no background yet sets it, so later completions skip this
            // step; the loaded drawable itself is not used here.
            if (activity.bannerBackground.getBackground() == null) {
                ShapeBuilder.setBackground(activity.bannerBackground, activity.getResources().getDrawable(R.drawable.game_banner_bg));
            }
        }
    }
}
