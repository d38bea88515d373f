/*
 * A pager title view that turns its text bold when its tab becomes selected and back to normal
 * when deselected, then passes the event on to SimplePagerTitleView.
 */
package com.dangdang.buy2.magicproduct.adapter;

import android.content.Context;
import android.graphics.Typeface;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class MagicIndicatorAdapter$1 extends SimplePagerTitleView {
    public static ChangeQuickRedirect patchRedirect;
    final MagicIndicatorAdapter adapter;

    MagicIndicatorAdapter$1(MagicIndicatorAdapter magicIndicatorAdapter, Context context) {
        super(context);
        this.adapter = magicIndicatorAdapter;
    }

    @Override
    public void onSelected(int index, int totalCount) {
        if (!PatchProxy.proxy(new Object[]{new Integer(index), new Integer(totalCount)}, this, patchRedirect, false, 18004, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            // Style 1 is Typeface.BOLD, applied before the superclass handles the selection.
            setTypeface(Typeface.defaultFromStyle(1));
            super.onSelected(index, totalCount);
        }
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        if (!PatchProxy.proxy(new Object[]{new Integer(index), new Integer(totalCount)}, this, patchRedirect, false, 18005, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            // Style 0 is Typeface.NORMAL, undoing the bold set in onSelected.
            setTypeface(Typeface.defaultFromStyle(0));
            super.onDeselected(index, totalCount);
        }
    }
}
