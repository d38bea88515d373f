/*
 * Builds a rounded background for the price view's timer layout. It picks one of two bitmap
 * resources by the right flag, scales that bitmap to the layout's current width and height, rounds
 * the corners by 8dp and sets the result as the layout background. The size is read only when the
 * task runs, so the result depends on the layout having been measured by then. If the drawable
 * lookup yields null, the background is left unchanged.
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

public final class NewPriceBackgroundTask implements Runnable {
    public static ChangeQuickRedirect patchRedirect;
    final MagicNewPriceView priceView;

    /**
     * true selects the notify background resource; false selects the timer count-down background
     * resource.
     */
    final boolean right;

    NewPriceBackgroundTask(MagicNewPriceView priceView, boolean right) {
        this.priceView = priceView;
        this.right = right;
    }

    @Override
    public final void run() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 19707, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        final int width = priceView.timerLayout.getWidth();
        final int height = priceView.timerLayout.getHeight();
        BitmapDrawable drawable;
        // Context.getDrawable(int) exists from API 21; older releases go through the
        // Resources.getDrawable overload instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (right) {
                // The cast requires the resource to decode as a BitmapDrawable; any other drawable
                // type throws ClassCastException here.
                drawable = (BitmapDrawable) DDApplication.getInstance().getDrawable(R.drawable.icon_magic_product_notify_bg_right);
            } else {
                drawable = (BitmapDrawable) DDApplication.getInstance().getDrawable(R.drawable.icon_magic_product_timer_down_bg_right);
            }
        } else {
            if (right) {
                drawable = (BitmapDrawable) DDApplication.getInstance().getResources().getDrawable(R.drawable.icon_magic_product_notify_bg_right);
            } else {
                drawable = (BitmapDrawable) DDApplication.getInstance().getResources().getDrawable(R.drawable.icon_magic_product_timer_down_bg_right);
            }

        }
        if (drawable != null) {
            // The bitmap is scaled before rounding, so the 8dp radius applies at the final size;
            // dip2px converts the radius for the current display density.
            final Bitmap bitmap = ImageUtils.roundCorners(
                ImageUtils.scaleBitmap(drawable.getBitmap(),
                    width, height),
                    DensityUtils.dip2px(DDApplication.getInstance(), 8.0F));
            priceView.timerLayout.setBackground(new BitmapDrawable(bitmap));
        }
    }
}
