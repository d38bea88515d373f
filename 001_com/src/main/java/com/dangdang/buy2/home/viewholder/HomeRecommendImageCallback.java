/*
 * Load listener that resizes the recommend view holder's background image to match the loaded
 * picture's aspect ratio. The new height is derived from squareSize, which stands in for the
 * width.
 */
package com.dangdang.buy2.home.viewholder;

import android.graphics.drawable.Drawable;
import android.view.ViewGroup;

import com.dangdang.image.SimpleLoadListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class HomeRecommendImageCallback extends SimpleLoadListener {
    public static ChangeQuickRedirect patchRedirect;


    final HomeRecommendVH recommendVH;

    HomeRecommendImageCallback(HomeRecommendVH vh) {
        recommendVH = vh;
    }

    //  Callbacks
    @Override
    public final void onLoadCompleted(Drawable resource) {
        // When PatchProxy reports the call as supported, no resizing happens.
        if (PatchProxy.proxy(new Object[]{resource}, this, patchRedirect, false, 12131, new Class[]{Drawable.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null drawable or a missing image view leaves the layout untouched. Load failures are
        // handled only by the parent listener.
        if (resource != null && recommendVH.recommendBgImage != null) {
            // In the height calculation below, multiplying before dividing keeps integer
            // precision. The drawable must report a nonzero intrinsic width.
            ViewGroup.LayoutParams params = recommendVH.recommendBgImage.getLayoutParams();
            // Height scales with the image. With squareSize 1080 and a 750x300 image, this gives
            // 1080 * 300 / 750 = 432.
            params.height = recommendVH.squareSize * resource.getIntrinsicHeight() / resource.getIntrinsicWidth();
            // The params must be set back on the view so that it lays out again with the new
            // height.
            recommendVH.recommendBgImage.setLayoutParams(params);
        }
    }
}
