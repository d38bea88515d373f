/*
 * Paints the bottom block's background with a color whose string comes from a TextComponent's
 * text.
 */
package com.dangdang.business.mixpage.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.dangdang.business.R;
import com.dangdang.business.mixpage.component.TextComponent;
import com.dangdang.business.vh.common.base.DDCommonVH;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class MixPageBottomVH extends DDCommonVH {
    public static ChangeQuickRedirect patchRedirect;

    private View rootView;

    @Override
    public void onBind(int position, Object data) {
        TextComponent mixBottom = (TextComponent) data;
        if (PatchProxy.proxy(new Object[]{position, mixBottom}, this, patchRedirect, false, 1819, new Class[]{Integer.TYPE, TextComponent.class}, Void.TYPE).isSupported) {
            return;
        }
        // Color.parseColor accepts forms such as #RRGGBB or #AARRGGBB and a few color names, and
        // throws IllegalArgumentException for anything else, so an invalid string makes onBind
        // throw.
        rootView.setBackgroundColor(Color.parseColor(mixBottom.getText()));
    }

    public MixPageBottomVH(Context context, View view) {
        super(context, view);
        rootView = view.findViewById(R.id.fl_root);
    }
}
