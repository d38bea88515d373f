/*
 * Sets the top margin of a LinearLayout from the number of lines one TextView wraps to and from
 * whether a second TextView is visible. It is a Runnable, so it can be posted to run after layout,
 * when getLineCount reflects the wrapped text. Only the top margin is set; the left, right and
 * bottom margins are written as 0.
 */
package com.dangdang.buy2.activities;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class LayoutMarginRunnable implements Runnable {
    public static ChangeQuickRedirect patchRedirect;
    final OrderDetailNewlyActivity activity;
    final LinearLayout layout;
    final LinearLayout.LayoutParams params;
    final TextView secondView;
    final TextView firstLine;

    LayoutMarginRunnable(OrderDetailNewlyActivity activity, TextView firstLine, TextView secondView, LinearLayout.LayoutParams params, LinearLayout layout) {
        this.activity = activity;
        this.firstLine = firstLine;
        this.secondView = secondView;
        this.params = params;
        this.layout = layout;
    }


    @Override
    public final void run() {
        // When the redirected body runs instead, the margins are left untouched.
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 5728, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Top margins: one line with the second view visible gives 6dp, one line alone 25dp,
        // several lines with the second view 0dp, several lines alone 6dp.
        if (this.firstLine.getLineCount() == 1) {
            // Any visibility other than VISIBLE, whether INVISIBLE or GONE, counts as the second
            // view being absent.
            if (this.secondView.getVisibility() == View.VISIBLE) {
                // dip2px converts the dp value into pixels for mContext's display before it
                // becomes the top margin.
                this.params.setMargins(0, StringUtils.dip2px(this.activity.mContext, 6), 0, 0);
                // Setting the fields of params alone does not trigger a new layout pass, so the
                // params are reassigned to make the margin take effect.
                this.layout.setLayoutParams(this.params);
                return;
            }
            this.params.setMargins(0, StringUtils.dip2px(this.activity.mContext, 25), 0, 0);
            this.layout.setLayoutParams(this.params);
            return;
        } else if (this.secondView.getVisibility() == View.VISIBLE) {
            this.params.setMargins(0, StringUtils.dip2px(this.activity.mContext, 0), 0, 0);
            this.layout.setLayoutParams(this.params);
            return;
        } else {
            this.params.setMargins(0, StringUtils.dip2px(this.activity.mContext, 6), 0, 0);
            this.layout.setLayoutParams(this.params);
            return;
        }
    }
}
