/*
 * Fits the hot-word background to the measured height of the hot word list. When the list is
 * shorter than itemWidth, the background view is set to that height. It is then given a bitmap cut
 * from the top-left of bgBitmap, as wide as the screen minus 25dp and as tall as the list.
 */
package com.dangdang.buy2.mastersearch.viewholder;

import android.graphics.Bitmap;
import android.view.ViewGroup;

import com.dangdang.core.utils.CommonUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class HotImageResizeRunnable implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    final MasterHotVH hotVH;

    HotImageResizeRunnable(MasterHotVH masterHotVH) {
        this.hotVH = masterHotVH;
    }

    @Override
    public final void run() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16950, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        int height = this.hotVH.hotWordList.getHeight();
        // A list height of itemWidth or more leaves the background untouched.
        if (height < this.hotVH.itemWidth) {
            ViewGroup.LayoutParams layoutParams = this.hotVH.bgView.getLayoutParams();
            layoutParams.height = height;
            if (this.hotVH.bgBitmap != null) {
                Bitmap bitmap;
                try {
                    int screenWidth = CommonUtils.getScreenWidth(this.hotVH.context);
                    // createBitmap throws when the crop is larger than bgBitmap, for example a
                    // 1000 px wide source on a 1080 px screen at 3x density, which needs 1005 px;
                    // the uncropped bitmap is then shown instead.
                    bitmap = Bitmap.createBitmap(this.hotVH.bgBitmap, 0, 0, screenWidth - CommonUtils.dpToPx(this.hotVH.context, 25), height);
                } catch (Exception e) {
                    bitmap = this.hotVH.bgBitmap;
                }
                this.hotVH.bgView.setLayoutParams(layoutParams);
                this.hotVH.bgView.setImageBitmap(bitmap);
            }
        }
    }

}
