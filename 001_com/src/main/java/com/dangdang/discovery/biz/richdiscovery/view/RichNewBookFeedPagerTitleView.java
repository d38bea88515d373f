/*
 * Tab title view for the new-book feed indicator that shows the chosen tab in larger, dark, bold
 * text and the other tabs in smaller, grey, regular text. The indicator calls onSelected and
 * onDeselected as the current tab changes.
 */
package com.dangdang.discovery.biz.richdiscovery.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class RichNewBookFeedPagerTitleView extends SimplePagerTitleView {
    public static ChangeQuickRedirect changeQuickRedirect;

    public RichNewBookFeedPagerTitleView(Context context) {
        super(context);
    }

    @Override
    public void onSelected(int index, int totalCount) {
        if (PatchProxy.proxy(new Object[]{new Integer(index), new Integer(totalCount)}, this, changeQuickRedirect, false, 32819, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // A bare number passed to setTextSize is read as scaled pixels, so the selected tab is
        // 18sp against 16sp when deselected.
        setTextSize(18);
        setTextColor(Color.parseColor("#141414"));
        setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        if (PatchProxy.proxy(new Object[]{new Integer(index), new Integer(totalCount)}, this, changeQuickRedirect, false, 32820, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        setTextSize(16);
        setTextColor(Color.parseColor("#828282"));
        setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
    }
}
