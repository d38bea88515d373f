/*
 * Makes a floor image view square by setting its height equal to its current measured width. It
 * reuses the view's existing layout params, so margins and the params type stay as they were.
 * getWidth is 0 before layout, so running this too early produces a zero-size image.
 */
package com.dangdang.buy2.secondkill.adapter;

import android.view.ViewGroup;

import com.dangdang.buy2.widget.CustomRoundAngleImageView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class FloorImageSquareTask implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    final BrandSeckillFloorAdapter adapter;
    final CustomRoundAngleImageView imageView;

    FloorImageSquareTask(BrandSeckillFloorAdapter brandSeckillFloorAdapter, CustomRoundAngleImageView customRoundAngleImageView) {
        this.adapter = brandSeckillFloorAdapter;
        this.imageView = customRoundAngleImageView;
    }

    @Override
    public final void run() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18876, new Class[0], Void.TYPE).isSupported) {
            // make the image square, using its measured width
            int width = this.imageView.getWidth();
            // setLayoutParams is needed after changing the fields, because it is what requests a
            // new layout pass; changing the fields alone does not.
            ViewGroup.LayoutParams layoutParams = this.imageView.getLayoutParams();
            layoutParams.width = width;
            layoutParams.height = width;
            this.imageView.setLayoutParams(layoutParams);
        }
    }
}
