package com.dangdang.buy2.game;

import android.graphics.drawable.Drawable;

import com.dangdang.buy2.R;
import com.dangdang.buy2.widget.ShapeBuilder;
import com.dangdang.image.LoadListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Gives the banner area the default game_banner_bg once an image loads. A failed load leaves the
 * background untouched.
 */
public final class BannerImageLoadListener implements LoadListener {

    public static ChangeQuickRedirect changeQuickRedirect;
    final GameActivity$10 outer;

    BannerImageLoadListener(GameActivity$10 gameActivity10) {
        this.outer = gameActivity10;
    }

    @Override
    public final void onLoadFailed() {
    }

    @Override
    public final void onLoadCompleted(Drawable drawable) {
        if (!PatchProxy.proxy(new Object[]{drawable}, this, changeQuickRedirect, false, 11335, new Class[]{Drawable.class}, void.class).isSupported) {
            // Only when no background is set yet, so later loads keep an existing one.
            if (outer.activity.bannerBackground.getBackground() == null) {
                ShapeBuilder.setBackground(outer.activity.bannerBackground, outer.context.getResources().getDrawable(R.drawable.game_banner_bg));
            }
        }
    }
}
