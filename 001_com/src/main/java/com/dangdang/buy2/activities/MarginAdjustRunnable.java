/*
 * Chooses one of three top margins, 0, 6 or 25 dp, for the title container and applies it through
 * the LayoutParams object passed in. It must run after the title has been laid out, because
 * TextView.getLineCount reads the text layout and returns 0 before one exists.
 */
package com.dangdang.buy2.activities;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/* Sets the container's top margin once the title has been laid out, depending on its line count and the subtitle. */
public final class MarginAdjustRunnable implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    final OrderDetailActivity activity;
    final LinearLayout.LayoutParams layoutParams;
    final LinearLayout llContainer;
    final TextView subtitleView;
    final TextView titleView;

    MarginAdjustRunnable(OrderDetailActivity activity, TextView titleView, TextView subtitleView, LinearLayout.LayoutParams layoutParams, LinearLayout container) {
        this.activity = activity;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.layoutParams = layoutParams;
        this.llContainer = container;
    }

    @Override
    public final void run() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5574, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Case table: a multi-line title with a visible subtitle gets 0 dp, a multi-line title
        // without one gets 6 dp, a one-line title with a subtitle gets 6 dp, and a one-line title
        // without one gets 25 dp. A line count of 0, as before layout, falls into the multi-line
        // branch.
        if (this.titleView.getLineCount() != 1) {
            // INVISIBLE and GONE both count as no subtitle.
            if (this.subtitleView.getVisibility() == View.VISIBLE) {
                this.layoutParams.setMargins(0, StringUtils.dpToPx(this.activity.mContext, 0), 0, 0);
                // The params object is changed in place and then set again; setting it makes the
                // container request a new layout so the new margin takes effect.
                this.llContainer.setLayoutParams(this.layoutParams);
                return;
            }
            this.layoutParams.setMargins(0, StringUtils.dpToPx(this.activity.mContext, 6), 0, 0);
            this.llContainer.setLayoutParams(this.layoutParams);
        } else if (this.subtitleView.getVisibility() == View.VISIBLE) {
            this.layoutParams.setMargins(0, StringUtils.dpToPx(this.activity.mContext, 6), 0, 0);
            this.llContainer.setLayoutParams(this.layoutParams);
        } else {
            this.layoutParams.setMargins(0, StringUtils.dpToPx(this.activity.mContext, 25), 0, 0);
            this.llContainer.setLayoutParams(this.layoutParams);
        }
    }
}
