/*
 * Runnable that resizes another view to half the TextView's height minus 11 dp, and leaves it
 * alone when the text is a single line.
 */
package com.dangdang.buy2.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class TextHeightAdjuster implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    final LogisticsQueryFragment.DeliveryProcessListAdapter adapter;
    final TextView textView;
    final View adjustedView;

    TextHeightAdjuster(LogisticsQueryFragment.DeliveryProcessListAdapter adapter, TextView textView, View adjustedView) {
        this.adapter = adapter;
        this.textView = textView;
        this.adjustedView = adjustedView;
    }

    @Override
    public final void run() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12924, new Class[0], Void.TYPE).isSupported)
            return;
        // getLineCount is 0 before the text is laid out, so a run before layout does not return
        // here.
        if (textView.getLineCount() == 1)
            return;
        ViewGroup.LayoutParams layoutParams = adjustedView.getLayoutParams();
        // Example: with a text height of 120 px, and 11 dp converting to 30 px, the height becomes
        // 60 - 30 = 30 px. A short text can make this value negative.
        layoutParams.height = textView.getHeight() / 2 - StringUtils.dpToPx(adapter.mContext, 11);
        adjustedView.setLayoutParams(layoutParams);
    }
}
