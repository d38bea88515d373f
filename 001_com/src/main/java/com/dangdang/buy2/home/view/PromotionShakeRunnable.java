/*
 * Picks resize factors for a promotion view's product image from the view's displayMode and
 * applies them through resizeProductImage.
 */
package com.dangdang.buy2.home.view;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class PromotionShakeRunnable implements Runnable {
    public static ChangeQuickRedirect quickRedirect;
    final HomePromotionOneItemView view;

    PromotionShakeRunnable(HomePromotionOneItemView homePromotionOneItemView) {
        this.view = homePromotionOneItemView;
    }

    @Override
    public final void run() {
        if (!PatchProxy.proxy(new Object[0], this, quickRedirect, false, 14467, new Class[0], Void.TYPE).isSupported) {
            // Modes 0 and 4 share the factors 7 and 7. Mode 1 uses 3 and 1.5, mode 2 uses 1.5 and
            // 1.5, and mode 3 uses 1.5 and 3. Any other mode leaves the image unchanged.
            switch (this.view.displayMode) {
                case 0:
                case 4:
                    this.view.resizeProductImage(7.0f, 7.0f);
                    return;
                case 1:
                    this.view.resizeProductImage(3.0f, 1.5f);
                    return;
                case 2:
                    this.view.resizeProductImage(1.5f, 1.5f);
                    return;
                case 3:
                    this.view.resizeProductImage(1.5f, 3.0f);
                    return;
                default:
                    return;
            }
        }
    }
}
