/*
 * Creates the history list's row holders by view type. Type 1 inflates the plain item layout, 2
 * the delete item layout and 3 the more item layout, and each is wrapped in an inner holder class
 * of the owning MasterHistoryVH. Any other type yields null.
 */
package com.dangdang.buy2.mastersearch.vh;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dangdang.business.vh.common.base.DDCommonVH;
import com.dangdang.business.vh.common.adapter.VHFactory;
import com.dangdang.buy2.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class HistoryVHFactory implements VHFactory {

    public static ChangeQuickRedirect changeQuickRedirect;

    final MasterHistoryVH history;

    HistoryVHFactory(MasterHistoryVH history) {
        this.history = history;
    }

    @Override
    public final DDCommonVH create(Context context, ViewGroup parent, int type) {
        PatchProxyResult result = PatchProxy.proxy(new Object[] { context, parent, type }, this,
            changeQuickRedirect, false, 20148, new Class[] { Context.class, ViewGroup.class, Integer.TYPE },
            DDCommonVH.class);
        if (result.isSupported) {
            return (DDCommonVH) result.result;
        }

        switch (type) {
        // Each layout is inflated with attachToRoot false, so the parent only supplies layout
        // params and the adapter attaches the view itself.
        case 1:
            //default 历史记录子项
            View defaultView = LayoutInflater.from(context)
                .inflate(R.layout.master_search_hostory_item, parent, false);
            // history.new makes this MasterHistoryVH the enclosing instance, so the holder can
            // reach its fields.
            return history.new NormalHistoryVH(context, defaultView);
        case 2:
            //delete 历史记录子项
            View deleteView = LayoutInflater.from(context)
                .inflate(R.layout.master_search_delete_hostory_item, parent, false);
            return history.new DeleteHistoryVH(context, deleteView);
        case 3:
            //more 历史记录子项
            View moreView = LayoutInflater.from(context)
                .inflate(R.layout.master_search_more_hostory_item, parent, false);
            return history.new MoreHistoryVH(context, moreView);
        default:
            // Unknown types return null rather than throwing.
            return null;
        }
    }
}
