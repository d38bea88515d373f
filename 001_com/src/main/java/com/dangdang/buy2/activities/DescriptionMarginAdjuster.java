/*
 * Sets the top margin of a LinearLayout from two facts: whether a title TextView wraps, and
 * whether a subtitle is visible. It reads the title's line count when run, so its result is only
 * right after the title has been laid out.
 */
package com.dangdang.buy2.activities;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dangdang.core.utils.CommonUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class DescriptionMarginAdjuster implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;

    final OrderDetailNewlyActivity activity;
    final TextView titleView;
    final TextView subtitleView;
    /**
     * Only the top margin of these params changes; left, right and bottom are reset to 0 in every
     * branch.
     */
    final LinearLayout.LayoutParams params;
    final LinearLayout layout;


    DescriptionMarginAdjuster(OrderDetailNewlyActivity activity, TextView titleView, TextView subtitleView, LinearLayout.LayoutParams params, LinearLayout layout) {
        this.activity = activity;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.params = params;
        this.layout = layout;
    }

    @Override
    public final void run() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4581, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Resulting top margins: one line without subtitle, 25dp; one line with subtitle, 6dp;
        // several lines without subtitle, 6dp; several lines with subtitle, 0dp. A TextView not
        // yet laid out reports 0 lines and so takes the several-lines branches.
        if (titleView.getLineCount() == 1) {
            if (subtitleView.getVisibility() != View.VISIBLE) {
                params.setMargins(0, CommonUtils.dpToPx(activity.mContext, 25), 0, 0);
                // Passing the params back through setLayoutParams makes the layout re-measure with
                // the new margin.
                layout.setLayoutParams(params);
                return;
            }
            params.setMargins(0, CommonUtils.dpToPx(activity.mContext, 6), 0, 0);
            layout.setLayoutParams(params);
            return;
        }
        if (subtitleView.getVisibility() != View.VISIBLE) {
            params.setMargins(0, CommonUtils.dpToPx(activity.mContext, 6), 0, 0);
            layout.setLayoutParams(params);
            return;
        }
        params.setMargins(0, CommonUtils.dpToPx(activity.mContext, 0), 0, 0);
        layout.setLayoutParams(params);
    }
}
