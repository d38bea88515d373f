/*
 * Gives the pre-sale price view's count-down layout a background. The background is one bitmap
 * resource scaled to the layout's current width and height, with corners rounded by 8dp. The sizes
 * are read when the task runs, so the result depends on the layout having been measured. If the
 * drawable lookup yields null, the background stays unchanged.
 */
package com.dangdang.buy2.magicproduct.widget;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;

import com.dangdang.business.product.R;
import com.dangdang.buy2.magicproduct.utils.ImageUtils;
import com.dangdang.utils.DensityUtils;
import com.dangdang.helper.DDApplication;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class PreSalePriceBackgroundTask implements Runnable {
    public static ChangeQuickRedirect patchRedirect;
    final MagicPreSalePriceView priceView;


    PreSalePriceBackgroundTask(MagicPreSalePriceView priceView) {
        this.priceView = priceView;
    }

    @Override
    public final void run() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 19727, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        final int width = priceView.countDownLayout.getWidth();
        final int height = priceView.countDownLayout.getHeight();
        BitmapDrawable drawable;
        // Context.getDrawable(int) is available from API 21; below that the Resources overload is
        // used. Either way the cast needs a bitmap resource.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            drawable = (BitmapDrawable) DDApplication.getInstance().getDrawable(R.drawable.bg_magic_presale_count_down);
        } else {
            drawable = (BitmapDrawable) DDApplication.getInstance().getResources().getDrawable(R.drawable.bg_magic_presale_count_down);
        }

        if (drawable != null) {
            // The bitmap is scaled to the layout size first, then its corners are rounded with an
            // 8dp radius converted to pixels.
            final Bitmap bitmap = ImageUtils.roundCorners(
                ImageUtils.scaleBitmap(drawable.getBitmap(),
                    width, height),
                    DensityUtils.dip2px(DDApplication.getInstance(), 8.0F));
            priceView.countDownLayout.setBackground(new BitmapDrawable(bitmap));
        }
    }
}
