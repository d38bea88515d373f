/*
 * Grid form of the want-to-find row: the constructor gives the view to a WantToFindBinder created
 * with true as its last argument, and onBind hands the position and LegendFilterGroup straight to
 * that binder.
 */
package com.dangdang.buy2.legend.vh;

import android.content.Context;
import android.view.View;

import com.dangdang.business.vh.common.base.DDCommonVH;
import com.dangdang.buy2.legend.data.LegendFilterGroup;
import com.dangdang.buy2.legend.binder.WantToFindBinder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class LegendWantToFindGridVH extends DDCommonVH {
    public static ChangeQuickRedirect changeQuickRedirect;
    private WantToFindBinder binder;

    public LegendWantToFindGridVH(Context context, View v) {
        super(context, v);
        binder = new WantToFindBinder(context, v, true);
    }

    @Override
    public void onBind(int position, Object o) {
        // The cast runs before the redirect check, so an item of another type throws
        // ClassCastException here.
        LegendFilterGroup model = (LegendFilterGroup) o;
        if (PatchProxy.proxy(new Object[]{position, model}, this, changeQuickRedirect, false, 17475, new Class[]{Integer.TYPE, LegendFilterGroup.class}, Void.TYPE).isSupported) {
            return;
        }
        binder.bind(position, model);
    }
}
