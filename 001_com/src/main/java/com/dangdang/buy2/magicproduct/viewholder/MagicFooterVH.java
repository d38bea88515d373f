/*
 * Renders one centred footer line whose text comes from the bound model's justStr. All styling is
 * fixed in the constructor, where a flag only chooses between two background colours.
 */
package com.dangdang.buy2.magicproduct.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dangdang.buy2.magicproduct.model.MagicModel;
import com.dangdang.utils.DensityUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class MagicFooterVH extends ComponentVH {
    public static ChangeQuickRedirect patchRedirect;
    private TextView textView;
    private int textSizePx;

    @Override
    public final void bind(int pos, Object item) {
        // The cast to MagicModel runs before the patch check, so an item of another type throws
        // even when a patch would handle the call.
        MagicModel magicModel = (MagicModel) item;
        if (!PatchProxy.proxy(new Object[]{new Integer(pos), magicModel}, this, patchRedirect, false, 19397, new Class[]{Integer.TYPE, MagicModel.class}, Void.TYPE).isSupported) {
            textView.setText(magicModel.justStr);
        }
    }

    public MagicFooterVH(Context context, View view, boolean useAltBackground) {
        super(context, view);
        textView = (TextView) view;
        textSizePx = DensityUtils.dip2px(context, 12);
        // The size is given in COMPLEX_UNIT_PX because textSizePx is already converted from 12 dp;
        // a scaled unit here would apply the density a second time.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizePx);
        textView.setTextColor(Color.parseColor(""));
        // Since the height is WRAP_CONTENT, the 17 dp above and below the text sets the footer's
        // height.
        textView.setPadding(0, DensityUtils.dip2px(context, 17), 0, DensityUtils.dip2px(context, 17));
        textView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        textView.setGravity(Gravity.CENTER);
        if (useAltBackground) {
            textView.setBackgroundColor(Color.parseColor(""));
        } else {
            textView.setBackgroundColor(Color.parseColor(""));
        }
    }
}
