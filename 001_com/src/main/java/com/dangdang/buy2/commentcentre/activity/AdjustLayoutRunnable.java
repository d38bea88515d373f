/*
 * Computes a top margin for the empty layout of CommentSucceedActivity and applies it. The height
 * comes from the screen height, a fixed 193dp, the measured heights of the tip text and the empty
 * layout, and the top of the window's visible frame.
 */
package com.dangdang.buy2.commentcentre.activity;

import android.graphics.Rect;

import com.dangdang.core.ui.dimen.DimensionUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class AdjustLayoutRunnable implements Runnable {
    /** Robust patch redirect. */
    public static ChangeQuickRedirect patchRedirect;

    final CommentSucceedActivity activity;

    AdjustLayoutRunnable(CommentSucceedActivity activity) {
        this.activity = activity;
    }

    /** Places the empty layout halfway into the height left free below the tip text. */
    @Override
    public void run() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 9672, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Example: at density 3, 193dp is 579px, so a 1920px screen with a 100px tip text gives
        // 1241. A frame top of 72 and a 400px empty layout then leave 769, and integer division
        // gives a margin of 384. A negative result becomes a negative margin.
        int allowHeight = this.activity.getResources().getDisplayMetrics().heightPixels - DimensionUtil.dipToPx(this.activity, 193.0f)
                - this.activity.tipText.getMeasuredHeight();
        Rect outRect = new Rect();
        this.activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(outRect);
        int freeHeight = allowHeight - outRect.top - this.activity.emptyLayout.getMeasuredHeight();
        this.activity.setEmptyTopMargin(freeHeight / 2);
    }
}
