/*
 * A MagicIndicator tab title that shows the selected tab in bold and other tabs in normal weight.
 * Both states keep the text at 14dip, so only the weight marks the selection. Each override runs
 * the superclass handling first and then applies the typeface, unless a patch takes the call.
 */
package com.dangdang.discovery.biz.richdiscovery.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class LivePagerTitleView extends SimplePagerTitleView {
    public static ChangeQuickRedirect changeQuickRedirect;

    public LivePagerTitleView(Context context) {
        super(context);
    }

    public void onSelected(int index, int totalCount) {
        if (!PatchProxy.proxy(new Object[]{index, totalCount}, this, changeQuickRedirect, false, 33250, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            super.onSelected(index, totalCount);
            // The style change comes after super.onSelected, so it is applied on top of whatever
            // the superclass sets.
            this.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            // The size matches onDeselected, so switching tabs never changes the text size.
            this.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14.0F);
        }
    }

    public void onDeselected(int index, int totalCount) {
        if (!PatchProxy.proxy(new Object[]{index, totalCount}, this, changeQuickRedirect, false, 33251, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            super.onDeselected(index, totalCount);
            // Mirrors onSelected: the weight returns to normal and the size stays at 14dip.
            this.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            this.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14.0F);
        }
    }
}
