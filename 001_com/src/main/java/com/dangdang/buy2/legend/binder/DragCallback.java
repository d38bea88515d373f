/*
 * Relays LegendBehavior slide events to BookSetController. As the panel moves, it switches the
 * mask and header style when the panel's top crosses topOffset, turns the header scroll flag off,
 * and keeps the app bar's top margin on the panel's top, never above topOffset.
 */
package com.dangdang.buy2.legend.binder;

import android.view.View;

import androidx.annotation.NonNull;

import com.dangdang.buy2.legend.helper.LegendBehavior;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 拖动回调
 */
public final class DragCallback extends LegendBehavior.BehaviorCallback
{
    public static ChangeQuickRedirect changeQuickRedirect;
    final BookSetController panel;

    DragCallback(final BookSetController panel) {
        this.panel = panel;
    }

    /**
     * With a topOffset of 216: a top of 400 hides the mask once and sets the margin to 400; a top
     * of 150 shows the mask once and sets the margin to max(150, 216) = 216.
     */
    @Override
    public final void onSlide(@NonNull final View view, final float n) {
        if (PatchProxy.proxy(new Object[] { view, n }, this, changeQuickRedirect, false, 16808, new Class[] { View.class, Float.TYPE }, Void.TYPE).isSupported) {
            return;
        }
        final int top = view.getTop();
        if (top > this.panel.topOffset) {
            if (!this.panel.maskShown) {
                this.panel.hideMask();
            }
        }
        else if (this.panel.maskShown) {
            this.panel.showMask();
        }
        this.panel.setScrollFlagsEnabled(false);
        BookSetController.applyTopMargin(this.panel, Math.max(top, this.panel.topOffset));
    }
}
