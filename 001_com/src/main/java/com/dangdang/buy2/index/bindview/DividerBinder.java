/*
 * Paints a divider row's background from the floor's section colour. The divider view is looked up
 * once in the constructor, and each bindItem call recolours that same view.
 */
package com.dangdang.buy2.index.bindview;

import android.content.Context;
import android.view.View;

import com.dangdang.buy2.R;
import com.dangdang.buy2.index.model.FloorInfo;
import com.dangdang.buy2.index.model.FloorModule;
import com.dangdang.core.util.ColorParser;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 分割线
 *
 */
public final class DividerBinder extends BaseItemBinder {
    public static ChangeQuickRedirect patchRedirect;
    private View dividerView;

    public DividerBinder(Context context, View itemView) {
        super(context);
        dividerView = itemView.findViewById(R.id.divider_view);
    }

    @Override
    public final void bindItem(FloorModule floor) {
        if (PatchProxy.proxy(new Object[]{floor}, this, DividerBinder.patchRedirect, false, 16079, new Class[]{FloorModule.class}, Void.TYPE).isSupported) {
            return;
        }

        FloorInfo header = floor.section;
        // Resource colour used directly when the floor has no section, and passed to ColorParser
        // as the default for the section's backgroundColor string.
        int defaultColor = getContext().getResources().getColor(R.color.index_list_bg);
        if (header != null) {
            dividerView.setBackgroundColor(ColorParser.parseColor(header.backgroundColor, defaultColor));
        } else {
            dividerView.setBackgroundColor(defaultColor);
        }
    }
}
