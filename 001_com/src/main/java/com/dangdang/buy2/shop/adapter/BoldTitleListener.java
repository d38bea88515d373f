/*
 * Switches a tab title between bold and normal type as the navigator reports selection changes,
 * using the TextView that ShopTabAdapter hands in when it builds each title. The enter and leave
 * callbacks are empty, so partial scroll fractions change nothing; only full selection and
 * deselection restyle the text.
 */
package com.dangdang.buy2.shop.adapter;

import android.graphics.Typeface;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

public final class BoldTitleListener implements CommonPagerTitleView.OnPagerTitleChangeListener {
    public static ChangeQuickRedirect patchRedirect;
    final ShopTabAdapter outer;
    final TextView titleView;

    BoldTitleListener(ShopTabAdapter shopTabAdapter, TextView textView) {
        this.outer = shopTabAdapter;
        this.titleView = textView;
    }

    @Override
    public final void onEnter(int index, int totalCount, float fraction, boolean forward) {
    }

    @Override
    public final void onLeave(int index, int totalCount, float fraction, boolean forward) {
    }

    // Selected tab: bold title
    @Override
    public final void onSelected(int index, int totalCount) {
        // If a Robust patch is registered for this method and reports isSupported, the patched
        // code has already run and the original styling is skipped.
        if (PatchProxy.proxy(new Object[]{index, Integer.valueOf(totalCount)}, this, patchRedirect, false, 22979, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Style 1 is Typeface.BOLD.
        this.titleView.setTypeface(Typeface.defaultFromStyle(1));
    }

    // Deselected tab: normal title
    @Override
    public final void onDeselected(int index, int totalCount) {
        if (PatchProxy.proxy(new Object[]{index, Integer.valueOf(totalCount)}, this, patchRedirect, false, 22980, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Style 0 is Typeface.NORMAL, which undoes the bold set on selection.
        this.titleView.setTypeface(Typeface.defaultFromStyle(0));
    }
}
