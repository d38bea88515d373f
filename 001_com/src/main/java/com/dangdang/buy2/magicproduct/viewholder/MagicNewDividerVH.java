/*
 * Works like the other divider holder but takes float dp arguments: a full-width strip 8 dp tall,
 * lifted 1 dp by a negative top margin, whose height bind restores when it has been set to zero.
 */
package com.dangdang.buy2.magicproduct.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import com.dangdang.utils.DensityUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class MagicNewDividerVH extends ComponentVH {
    public static ChangeQuickRedirect patchRedirect;
    private View divider;
    private int dividerHeight;

    public MagicNewDividerVH(Context context, View view) {
        super(context, view);
        divider = view;
        divider.setBackgroundColor(Color.parseColor(""));
        // The height is stored in pixels so bind can reapply it without needing the context again.
        dividerHeight = DensityUtils.dip2px(context, 8.0f);
        ViewGroup.MarginLayoutParams margin = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dividerHeight);
        margin.setMargins(0, -DensityUtils.dip2px(context, 1.0f), 0, 0);
        divider.setLayoutParams(margin);
    }

    @Override
    public final void bind(int pos, Object item) {
        if (PatchProxy.proxy(new Object[]{new Integer(pos), item}, this, patchRedirect, false, 19398, new Class[]{Integer.TYPE, Object.class}, Void.TYPE).isSupported) {
            return;
        }
        // Null params skip the reset, and only a height of exactly zero is replaced.
        if (divider.getLayoutParams() != null && divider.getLayoutParams().height == 0) {
            divider.getLayoutParams().height = dividerHeight;
        }
    }
}
