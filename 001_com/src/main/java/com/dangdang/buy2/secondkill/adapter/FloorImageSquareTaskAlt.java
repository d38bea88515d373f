/*
 * Squares a floor image view by copying its measured width into its height on the view's own
 * layout params. The view must already be laid out, since getWidth is 0 before that and would
 * shrink the image to nothing.
 */
package com.dangdang.buy2.secondkill.adapter;

import android.view.ViewGroup;

import com.dangdang.buy2.widget.CustomRoundAngleImageView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class FloorImageSquareTaskAlt implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    final BrandSeckillFloorAdapter adapter;
    final CustomRoundAngleImageView imageView;

    FloorImageSquareTaskAlt(BrandSeckillFloorAdapter brandSeckillFloorAdapter, CustomRoundAngleImageView customRoundAngleImageView) {
        this.adapter = brandSeckillFloorAdapter;
        this.imageView = customRoundAngleImageView;
    }

    @Override
    public final void run() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18877, new Class[0], Void.TYPE).isSupported) {
            // make the image square, using its measured width
            int width = this.imageView.getWidth();
            // Re-setting the same params object is what makes the view request layout with the new
            // size.
            ViewGroup.LayoutParams layoutParams = this.imageView.getLayoutParams();
            layoutParams.width = width;
            layoutParams.height = width;
            this.imageView.setLayoutParams(layoutParams);
        }
    }
}
