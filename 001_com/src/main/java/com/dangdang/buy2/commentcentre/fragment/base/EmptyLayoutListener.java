/*
 * One-shot layout listener that vertically centres the fragment's empty layout by setting its top
 * margin once the layout's height is known.
 */
package com.dangdang.buy2.commentcentre.fragment.base;

import android.graphics.Rect;
import android.os.Build;
import android.view.ViewTreeObserver;

import com.dangdang.buy2.commentcentre.activity.CommentCenterActivity;
import com.dangdang.core.ui.dimen.DimensionUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class EmptyLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public static ChangeQuickRedirect patchRedirect;
    final BaseCommentFragment fragment;

    EmptyLayoutListener(BaseCommentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onGlobalLayout() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 9795, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // It removes itself first so later layout passes do not recompute the margin; below API 16
        // only the older method name exists.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            fragment.emptyLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        } else {
            fragment.emptyLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        }
        int[] loc = new int[2];
        fragment.emptyLayout.getLocationOnScreen(loc);
        // Height left = screen height minus 199dp, minus the window's visible top, minus the empty
        // layout's height; half of that, less getHeaderOffset, becomes the margin. Example: 1920 -
        // 597 - 72 - 300 = 951, so the margin is 475 when the offset is 0.
        int h = fragment.getResources().getDisplayMetrics().heightPixels - DimensionUtil.dipToPx(fragment.getContext(), 199.0f);
        final Rect frame = new Rect();
        if (fragment.activityRef.get() != null) {
            ((CommentCenterActivity) fragment.activityRef.get()).getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
            h -= frame.top;
        }
        h -= fragment.emptyLayout.getMeasuredHeight();
        int topMargin = (h / 2) - fragment.getHeaderOffset();
        fragment.setEmptyTopMargin(topMargin);
    }
}
