/*
 * Once an image finishes loading, resizes the holder's recommendation background view so it keeps
 * the drawable's aspect ratio at the holder's squareSize width.
 */
package com.dangdang.buy2.home.viewholder;

import android.graphics.drawable.Drawable;
import android.view.ViewGroup;

import com.dangdang.image.LoadListenerAdapter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 等比例调整高度
 */
public final class ImageHeightAdjustListener extends LoadListenerAdapter {
    public static ChangeQuickRedirect patchRedirect;
    final HomeRecommendVH viewHolder;

    ImageHeightAdjustListener(HomeRecommendVH viewHolder) {
        this.viewHolder = viewHolder;
    }

    @Override
    public final void onLoadCompleted(Drawable t) {
        // Nothing is resized if a patch handled the call, the load gave no drawable, or the target
        // view is absent.
        if (PatchProxy.proxy(new Object[]{t}, this, patchRedirect, false, 14841, new Class[]{Drawable.class}, Void.TYPE).isSupported || t == null || viewHolder.recommendBgImage == null) {
            return;
        }
        ViewGroup.LayoutParams layoutParams = viewHolder.recommendBgImage.getLayoutParams();
        // Uses integer math on the intrinsic size: a drawable 600 wide and 300 high with
        // squareSize 360 gives 300*360/600 = 180.
        layoutParams.height = (t.getIntrinsicHeight() * viewHolder.squareSize) / t.getIntrinsicWidth();
        viewHolder.recommendBgImage.setLayoutParams(layoutParams);
    }
}
