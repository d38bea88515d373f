package com.dangdang.buy2.magicproduct.viewholder;

import android.view.View;

import com.dangdang.utils.DensityUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Sets a price background sized to the view once layout has given it real dimensions.
 */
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
    public final void onLayoutChange(View view, int i, int i2, int i3, int i4, int i5, int i6, int i7, int i8) {
        if (!PatchProxy.proxy(new Object[]{view, Integer.valueOf(i), Integer.valueOf(i2), Integer.valueOf(i3), Integer.valueOf(i4), Integer.valueOf(i5), Integer.valueOf(i6), Integer.valueOf(i7), Integer.valueOf(i8)}, this, patchRedirect, false, 19409, new Class[]{View.class, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            // one-shot: the background needs the view's measured size
            this.view.removeOnLayoutChangeListener(this);
            MagicNewPriceVH magicNewPriceVH = this.holder;
            int i9 = this.index;
            // Size is read from the stored view after layout, not from the callback's bound
            // arguments.
            int width = this.view.getWidth();
            int height = this.view.getHeight();
            // Corner radius of 8dp in pixels, e.g. 24 px at density 3.
            int radius = DensityUtils.dp2px(this.holder.context, 8.0f);
            // The stored index is passed through to choose the background for this price slot.
            this.view.setBackground(MagicNewPriceVH.createPriceBackground(magicNewPriceVH, i9, width, height, radius));
        }
    }
}
