/*
 * Makes a CustomRoundAngleImageView square by setting both layout dimensions to its current width.
 * If it runs before layout, getWidth returns 0 and the view becomes 0 by 0.
 */
package com.dangdang.buy2.secondkill.adapter;

import android.view.ViewGroup;

import com.dangdang.buy2.widget.CustomRoundAngleImageView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class SquareImageRunnable implements Runnable {
    public static ChangeQuickRedirect patchRedirect;
    final CustomRoundAngleImageView view;
    final BrandSeckillFloorAdapter adapter;

    SquareImageRunnable(BrandSeckillFloorAdapter adapter, CustomRoundAngleImageView bannerImageView) {
        this.adapter = adapter;
        view = bannerImageView;
    }

    @Override
    public final void run() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 22428, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Height is taken from width, never the reverse, so the width wins.
        int width = view.getWidth();
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = width;
        view.setLayoutParams(layoutParams);
    }
}
