/*
 * Shows a book-set section's title in a view that is itself the whole item, setting section.title
 * as its text on each bind.
 */
package com.dangdang.buy2.legend.vh;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.dangdang.business.vh.common.base.DDCommonVH;
import com.dangdang.buy2.legend.bean.Section;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 套装书独立的 title section
 */
public class LegendBookSetTitleVH extends DDCommonVH {
    public static ChangeQuickRedirect patchRedirect;

    private final TextView titleView;

    @Override
    public void onBind(int listPosition, Object data) {
        if (PatchProxy.proxy(new Object[]{listPosition, (Section) data}, this, patchRedirect, false, 17418, new Class[]{Integer.TYPE, Section.class}, Void.TYPE).isSupported) {
            return;
        }
        titleView.setText(((Section) data).title);
    }

    public LegendBookSetTitleVH(Context context, View itemView) {
        super(context, itemView);
        // The item view must be a TextView; no child lookup is done.
        titleView = (TextView) itemView;
    }

}
