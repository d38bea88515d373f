/*
 * Resizes a companion view from a text view's measured height, and only when the text wraps. As a
 * Runnable it reads getLineCount and getHeight when it runs, so it gives real values only after
 * the text view has been laid out.
 */
package com.dangdang.buy2.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dangdang.core.utils.CommonUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class LineCountHeightAdjuster implements Runnable {
    public static ChangeQuickRedirect quickRedirect;
    final LogisticsQueryFragmentB.DeliveryProcessListAdapter adapter;
    final TextView textView;
    final View view;

    LineCountHeightAdjuster(LogisticsQueryFragmentB.DeliveryProcessListAdapter adapter, TextView textView, View view) {
        this.adapter = adapter;
        this.textView = textView;
        this.view = view;
    }

    @Override
    public final void run() {
        // A single-line text, or a supporting patch, leaves the view's height as it is.
        if (!PatchProxy.proxy(new Object[0], this, quickRedirect, false, 10974, new Class[0], Void.TYPE).isSupported && this.textView.getLineCount() != 1) {
            // The existing params are edited in place and then set back; setLayoutParams makes the
            // view lay out again with the new height.
            ViewGroup.LayoutParams layoutParams = this.view.getLayoutParams();
            // Half the text height minus 11 dp, using integer division: for example, a 120 px text
            // at density 2 gives 120/2 − 22 = 38 px.
            layoutParams.height = (this.textView.getHeight() / 2) - CommonUtils.dpToPx(this.adapter.mContext, 11);
            this.view.setLayoutParams(layoutParams);
        }
    }
}
