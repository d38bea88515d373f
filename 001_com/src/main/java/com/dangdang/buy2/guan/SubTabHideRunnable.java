/*
 * Hides the shade and the arrow of a sub-tab row when its FlexboxLayout fits on a single line,
 * since there is nothing more to expand. It relies on getFlexLines, so it is meant to run after
 * the layout has been measured.
 */
package com.dangdang.buy2.guan;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 子 tab 只有一行时隐藏箭头和遮罩
 */
public final class SubTabHideRunnable implements Runnable {

    public static ChangeQuickRedirect patchRedirect;
    final SubTabVH holder;

    SubTabHideRunnable(SubTabVH holder) {
        this.holder = holder;
    }

    @Override
    public final void run() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 13570, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // Only exactly one line hides them; zero lines or several lines leave both views as they
        // are, and INVISIBLE keeps their space in the layout.
        if (holder.flexBoxLayout.getFlexLines().size() == 1) {
            holder.shadeView.setVisibility(View.INVISIBLE);
            holder.arrowView.setVisibility(View.INVISIBLE);
        }
    }
}
