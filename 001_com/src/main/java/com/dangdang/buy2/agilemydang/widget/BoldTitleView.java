/*
 * Pager tab title whose font weight follows its selection state. It lets SimplePagerTitleView
 * handle the selection change first, then switches to the bold default typeface when selected and
 * back to the normal one when deselected. Each override skips its body when PatchProxy reports the
 * call as supported.
 */
package com.dangdang.buy2.agilemydang.widget;

import android.content.Context;
import android.graphics.Typeface;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class BoldTitleView extends SimplePagerTitleView {
    
    public static ChangeQuickRedirect changeQuickRedirect;

    public BoldTitleView(Context context) {
        super(context);
    }

    @Override
    public void onSelected(int index, int totalCount) {
        if (!PatchProxy.proxy(new Object[]{index, totalCount}, this, changeQuickRedirect, false, 6713, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            super.onSelected(index, totalCount);
            // Style 1 is Typeface.BOLD. It is set after super, so this typeface is the last one
            // applied.
            setTypeface(Typeface.defaultFromStyle(1));
        }
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        if (!PatchProxy.proxy(new Object[]{index, totalCount}, this, changeQuickRedirect, false, 6714, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            super.onDeselected(index, totalCount);
            // Style 0 is Typeface.NORMAL, which undoes the bold set on selection.
            setTypeface(Typeface.defaultFromStyle(0));
        }
    }
}
