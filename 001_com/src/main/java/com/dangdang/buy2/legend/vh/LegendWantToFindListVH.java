/*
 * List form of the want-to-find row: it matches the grid holder except that its WantToFindBinder
 * is created with false, and onBind passes the position and LegendFilterGroup on unchanged.
 */
package com.dangdang.buy2.legend.vh;

import android.content.Context;
import android.view.View;

import com.dangdang.business.vh.common.base.DDCommonVH;
import com.dangdang.buy2.legend.data.LegendFilterGroup;
import com.dangdang.buy2.legend.binder.WantToFindBinder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class LegendWantToFindListVH extends DDCommonVH {
    public static ChangeQuickRedirect changeQuickRedirect;
    private WantToFindBinder binder;

    public LegendWantToFindListVH(Context context, View v) {
        super(context, v);
        binder = new WantToFindBinder(context, v, false);
    }

    @Override
    public void onBind(int position, Object o) {
        // Casting first means a wrong item type fails here, even when a Robust redirect would take
        // the call.
        LegendFilterGroup model = (LegendFilterGroup) o;
        if (PatchProxy.proxy(new Object[]{position, model}, this, changeQuickRedirect, false, 17476, new Class[]{Integer.TYPE, LegendFilterGroup.class}, Void.TYPE).isSupported) {
            return;
        }
        binder.bind(position, model);
    }
}
