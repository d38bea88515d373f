/*
 * Runnable that decides whether a product label in a LegendProductListVH fits. It measures the
 * label text and shows or hides labelView depending on whether the view's current width can hold
 * it. It reads labelView.getWidth(), which is 0 until layout, so its result is meaningful only
 * once the view has been measured.
 */
package com.dangdang.buy2.legend.vh;

import com.dangdang.buy2.legend.bean.AdProductItem;
import com.dangdang.utils.DensityUtils;
import com.dangdang.utils.StringUtils;
import com.dangdang.core.utils.ViewUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ProductLabelRunnable implements Runnable {
    final LegendProductListVH listVh;
    /**
     * labelText must be non-null: its length and substring are taken without a check.
     */
    final AdProductItem product;
    public static ChangeQuickRedirect changeQuickRedirect;

    ProductLabelRunnable(LegendProductListVH listVh, AdProductItem product) {
        this.listVh = listVh;
        this.product = product;
    }

    @Override
    public final void run() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17441, new Class[0], Void.TYPE).isSupported) {
            // Up to the first four characters are measured at a 10dp text size.
            float textWidth = StringUtils.measureWidth(this.product.labelText.substring(0, Math.min(4, this.product.labelText.length())), (float) DensityUtils.dpToPx(10.0f));
            // Labels longer than four characters need 12dp more than the four measured characters.
            // For example, a six-character label whose first four measure 40px needs 40px plus
            // 12dp, while a three-character label needs only its own width. A narrower view hides
            // the label.
            if (this.listVh.labelView.getWidth() < (this.product.labelText.length() > 4 ? textWidth + DensityUtils.dpToPx(12.0f) : textWidth)) {
                ViewUtils.hide(this.listVh.labelView);
            } else {
                ViewUtils.show(this.listVh.labelView);
            }
        }
    }
}
