/*
 * Supplies view holders for the search list. getItemType uses a floor's type field as the view
 * type, and create inflates the layout for that type into a matching holder. The layout is
 * inflated with the container as parent but is not attached to it, as the list adapter expects.
 */
package com.dangdang.buy2.mastersearch;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dangdang.business.vh.common.adapter.VHFactory;
import com.dangdang.business.vh.common.base.DDCommonVH;
import com.dangdang.business.vh.common.base.DefaultVHCallback;
import com.dangdang.buy2.R;
import com.dangdang.buy2.mastersearch.model.BaseFloor;
import com.dangdang.buy2.mastersearch.viewholder.MasterHistoryVH;
import com.dangdang.buy2.mastersearch.viewholder.MasterHotVH;
import com.dangdang.buy2.mastersearch.viewholder.MasterSugVH;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class SearchVHFactory extends DefaultVHCallback implements VHFactory {
	public static ChangeQuickRedirect patchRedirect;
    @Override
    public final int getItemType(int position, Object obj) {
        // Assumes every list item is a BaseFloor; any other object throws ClassCastException.
        return ((BaseFloor) obj).type;
    }

    @Override
    public final DDCommonVH create(Context context, ViewGroup container, int type) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, container, Integer.valueOf(type)}, this, patchRedirect, false, 16894, new Class[]{Context.class, ViewGroup.class, Integer.TYPE}, DDCommonVH.class);
        if (result.isSupported) {
            return (DDCommonVH) result.result;
        }
        // Type 1 builds a MasterHistoryVH, 2 a MasterHotVH and 3 a MasterSugVH. Any other type
        // returns null, so each floor must carry one of these three types.
        switch (type) {
            case 1:
                View view = LayoutInflater.from(context).inflate(R.layout.master_search_history_vh, container, false);

                return new MasterHistoryVH(context, view);
            case 2:
                return new MasterHotVH(context, LayoutInflater.from(context).inflate(R.layout.master_search_hot_vh, container, false));
            case 3:
                return new MasterSugVH(context, LayoutInflater.from(context).inflate(R.layout.master_search_sug_vh, container, false));
            default:
                return null;
        }
    }
}
