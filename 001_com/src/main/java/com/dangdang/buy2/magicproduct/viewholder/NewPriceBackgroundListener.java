/*
 * Sets a price block's rounded background after the view has been laid out, since
 * MagicNewPriceVH.createPriceBackground builds the drawable from the view's real width and height,
 * an 8dp corner radius and the price index given at construction. The listener removes itself on
 * its first callback, so the background is built once per registration.
 */
package com.dangdang.buy2.magicproduct.viewholder;

import android.view.View;

import com.dangdang.utils.DensityUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class NewPriceBackgroundListener implements View.OnLayoutChangeListener {
    public static ChangeQuickRedirect patchRedirect;
    final int index;
    final MagicNewPriceVH holder;
    final View view;

    NewPriceBackgroundListener(MagicNewPriceVH magicNewPriceVH, View view, int i) {
        this.holder = magicNewPriceVH;
        this.view = view;
        this.index = i;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        if (!PatchProxy.proxy(new Object[]{view, Integer.valueOf(left), Integer.valueOf(top), Integer.valueOf(right), Integer.valueOf(bottom), Integer.valueOf(oldLeft), Integer.valueOf(oldTop), Integer.valueOf(oldRight), Integer.valueOf(oldBottom)}, this, patchRedirect, false, 19409, new Class[]{View.class, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            // one-shot: the background needs the view's measured size
            this.view.removeOnLayoutChangeListener(this);
            MagicNewPriceVH magicNewPriceVH = this.holder;
            int priceIndex = this.index;
            // Width and height come from the view captured at construction, not the callback's
            // view argument; they match only when the listener was registered on that same view.
            int width = this.view.getWidth();
            int height = this.view.getHeight();
            // The 8dp radius is converted to pixels for the screen; at density 2.0 it becomes
            // 16px.
            int radius = DensityUtils.dp2px(this.holder.context, 8.0f);
            this.view.setBackground(MagicNewPriceVH.createPriceBackground(magicNewPriceVH, priceIndex, width, height, radius));
        }
    }
}
