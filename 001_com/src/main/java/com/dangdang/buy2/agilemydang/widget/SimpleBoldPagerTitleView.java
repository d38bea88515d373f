/*
 * Pager title that is bold while selected and normal otherwise: the parent's selection handling
 * runs first, then the typeface is swapped.
 */
package com.dangdang.buy2.agilemydang.widget;

import android.content.Context;
import android.graphics.Typeface;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * 将选中状态下的文字变为BOLD
 */
public class SimpleBoldPagerTitleView extends SimplePagerTitleView {

    public static ChangeQuickRedirect changeQuickRedirect;

    public SimpleBoldPagerTitleView(Context context) {
        super(context);
    }

    @Override
    public void onSelected(int index, int totalCount) {
        if (PatchProxy.proxy(new Object[]{index, totalCount}, this, changeQuickRedirect, false, 7844, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.onSelected(index, totalCount);
        // Typeface.defaultFromStyle returns the default font family in the given style, so any
        // custom typeface set on this view is replaced on each selection change.
        setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        if (PatchProxy.proxy(new Object[]{index, totalCount}, this, changeQuickRedirect, false, 7845, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.onDeselected(index, totalCount);
        setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
    }
}
