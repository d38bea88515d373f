/*
 * Resizes and shifts a view inside a RelativeLayout to match how many lines a TextView wrapped to.
 * It relies on getLineCount, which gives a real count only after the TextView has been laid out,
 * so it must run after layout.
 */
package com.dangdang.buy2.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dangdang.core.utils.CommonUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ExpandTextLayoutRunnable implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    final LogisticsQueryFragment.DeliveryProcessListAdapter adapter;
    final TextView textView;
    final View view;

    ExpandTextLayoutRunnable(LogisticsQueryFragment.DeliveryProcessListAdapter deliveryProcessListAdapter, TextView textView, View view) {
        this.adapter = deliveryProcessListAdapter;
        this.textView = textView;
        this.view = view;
    }

    @Override // java.lang.Runnable
    public final void run() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10927, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        int lineCount = this.textView.getLineCount();
        // With three lines the view gets a 10dp left margin, a -16dp top margin and a 38dp height.
        // With two lines it gets -8dp and 30dp. So the third line adds 8dp of height and pulls the
        // view up 8dp more.
        if (lineCount == 3) {
            // The cast needs a RelativeLayout parent; any other parent's params throw
            // ClassCastException.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) this.view.getLayoutParams();
            layoutParams.setMargins(CommonUtils.dpToPx(this.adapter.context, 10), -CommonUtils.dpToPx(this.adapter.context, 16), 0, 0);
            layoutParams.height = CommonUtils.dpToPx(this.adapter.context, 38);
            this.view.setLayoutParams(layoutParams);
        } else if (lineCount == 2) {
            RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) this.view.getLayoutParams();
            layoutParams2.setMargins(CommonUtils.dpToPx(this.adapter.context, 10), -CommonUtils.dpToPx(this.adapter.context, 8), 0, 0);
            layoutParams2.height = CommonUtils.dpToPx(this.adapter.context, 30);
            this.view.setLayoutParams(layoutParams2);
        }
    }
}
