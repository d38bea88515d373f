/*
 * Title for a pager indicator tab that is bold at 18dp while selected and normal at 15dp
 * otherwise, on top of the colour changes from SimplePagerTitleView. Each callback checks
 * PatchProxy first and skips its own body when a patch handles the call.
 */
package com.dangdang.discovery.biz.richdiscovery.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class RichCollectionPagerTitleView extends SimplePagerTitleView {
    public static ChangeQuickRedirect changeQuickRedirect;
    public RichCollectionPagerTitleView(Context context) {
        super(context);
    }

    @Override
    public void onSelected(int index, int totalCount) {
        if (PatchProxy.proxy(new Object[]{new Integer(index), new Integer(totalCount)}, this, changeQuickRedirect, false, 33263, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.onSelected(index, totalCount);
        // Style 1 is Typeface.BOLD. Calling super first keeps the base class's selected colour.
        setTypeface(Typeface.defaultFromStyle(1));
        setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18.0f);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        if (PatchProxy.proxy(new Object[]{new Integer(index), new Integer(totalCount)}, this, changeQuickRedirect, false, 33264, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.onDeselected(index, totalCount);
        setTypeface(Typeface.defaultFromStyle(0));
        // Style 0 is Typeface.NORMAL. The smaller size gives the unselected tabs less weight than
        // the selected one.
        setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15.0f);
    }
}
