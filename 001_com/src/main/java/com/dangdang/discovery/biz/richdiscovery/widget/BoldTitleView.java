/*
 * Pager title that stresses the selected tab. On selection it calls the base class, then switches
 * to bold 18dp text. On deselection it goes back to normal 15dp text. Each callback first offers
 * the call to PatchProxy and skips its body when a patch reports it handled.
 */
package com.dangdang.discovery.biz.richdiscovery.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class BoldTitleView extends net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView {
    public static ChangeQuickRedirect changeQuickRedirect;

    public BoldTitleView(Context context) {
        super(context);
    }

    @Override
    public final void onSelected(int index, int totalCount) {
        // When changeQuickRedirect is set and its proxy reports isSupported, that patch replaces
        // the whole method, so the base-class call and the styling are skipped too.
        if (PatchProxy.proxy(new Object[]{index, totalCount}, this, changeQuickRedirect, false, 28407, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.onSelected(index, totalCount);
        setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18.0F);
    }

    @Override
    public final void onDeselected(int index, int totalCount) {
        if (PatchProxy.proxy(new Object[]{index, totalCount}, this, changeQuickRedirect, false, 28408, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.onDeselected(index, totalCount);
        // 15dp here against 18dp when selected means every tab switch resizes the text and so
        // changes the title's measured width.
        setTypeface(Typeface.defaultFromStyle( Typeface.NORMAL));
        setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15.0F);
    }
}
