/*
 * Pager title that draws the selected title in bold and the others in normal weight. This sits on
 * top of the selection handling in SimplePagerTitleView.
 */
package com.dangdang.buy2.secondkill.view;

import android.content.Context;
import android.graphics.Typeface;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class MergeBrandPagerTitleView extends SimplePagerTitleView {

    public static ChangeQuickRedirect changeRedirect;

    public MergeBrandPagerTitleView(Context context) {
        super(context);
    }

    @Override
    public void onSelected(int index, int totalCount) {
        if (PatchProxy.proxy(new Object[]{index, totalCount}, this, changeRedirect, false, 22600, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The superclass runs first and the typeface is set after it, so both the parent's state
        // change and the bold weight apply.
        super.onSelected(index, totalCount);
        setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        if (PatchProxy.proxy(new Object[]{index, totalCount}, this, changeRedirect, false, 22601, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.onDeselected(index, totalCount);
        // Deselection restores the normal weight, so only the current title stays bold.
        setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

    }
}
