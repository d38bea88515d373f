/*
 * VHFactory that builds FilterItemVH holders tied to one LegendFilterNormalVH, using that holder's
 * own row view.
 */
package com.dangdang.buy2.legend.filter.vh;

import android.content.Context;
import android.view.ViewGroup;

import com.dangdang.business.vh.common.adapter.VHFactory;
import com.dangdang.business.vh.common.base.DDCommonVH;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * Creates the {@link LegendFilterNormalVH.FilterItemVH} items of a filter floor.
 */
public final class FilterItemCreator implements VHFactory {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * The holder whose createItemView supplies each row view and which encloses every FilterItemVH
     * created here.
     */
    final LegendFilterNormalVH owner;

    FilterItemCreator(LegendFilterNormalVH owner) {
        this.owner = owner;
    }

    @Override
    public final DDCommonVH create(Context context, ViewGroup viewGroup, int viewType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, viewGroup, Integer.valueOf(viewType)}, this, patchRedirect, false, 13981, new Class[]{Context.class, ViewGroup.class, Integer.TYPE}, DDCommonVH.class);
        if (result.isSupported) {
            return (DDCommonVH) result.result;
        }
        // viewType is ignored, so every call yields the same holder type; owner.new makes
        // FilterItemVH an inner instance of owner, giving it access to that holder's state.
        return owner.new FilterItemVH(context, owner.createItemView());
    }

}
