/*
 * Tab title view that uses bold 15 sp text when selected and normal 14 sp text when deselected,
 * then hands on to the base class. Its selected style matches the bold 15 sp style TabTitleAdapter
 * gives every title when creating it. As a result, a tab looks the same before and after its first
 * selection callback.
 */
package com.dangdang.discovery.biz.richdiscovery.adapter;

import android.content.Context;
import android.graphics.Typeface;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class TabTextView extends net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView {
    public static ChangeQuickRedirect patchRedirect;

    TabTextView(TabTitleAdapter owner, Context context) {
        super(context);
        this.adapter = owner;
    }
    final TabTitleAdapter adapter;

    @Override
    public final void onSelected(int index, int totalCount) {
        // A patch may take over selection styling, in which case neither the style change nor the
        // base call runs.
        if (PatchProxy.proxy(new Object[]{new Integer(index), new Integer(totalCount)}, this, patchRedirect, false, 27377, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The weight and size are changed before the base class handles selection.
        setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        setTextSize(15);
        super.onSelected(index, totalCount);
    }

    @Override
    public final void onDeselected(int index, int totalCount) {
        if (PatchProxy.proxy(new Object[]{new Integer(index), new Integer(totalCount)}, this, patchRedirect, false, 27378, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Deselection undoes both changes: normal weight, and one sp smaller.
        setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        setTextSize(14);
        super.onDeselected(index, totalCount);
    }
}
