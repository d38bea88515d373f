/*
 * Shows a fixed end-of-list view: onBind ignores its position and model, so the view stays as it
 * was created.
 */
package com.dangdang.discovery.biz.richdiscovery.viewholder.RichDiscovery;

import android.content.Context;
import android.view.View;

import com.dangdang.business.vh.common.base.DDCommonVH;
import com.meituan.robust.ChangeQuickRedirect;

public class RichNoMoreVH extends DDCommonVH {
    public static ChangeQuickRedirect changeQuickRedirect;

    public RichNoMoreVH(Context context, View itemView) {
        super(context, itemView);
    }

    @Override
    public void onBind(int position, Object o) {
    }
}
