/*
 * Creates the view holders for the history list by the view type that HistoryItemTypeResolver
 * takes from an item's weight. Type 1 inflates a normal entry, 2 a delete-mode entry and 3 the
 * more entry. Each holder is an inner class bound to the owning MasterHistoryVH instance, so it
 * can read and change that holder's state. Any other type yields null unless a patch supplies the
 * holder.
 */
package com.dangdang.buy2.mastersearch.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.dangdang.business.vh.common.adapter.VHFactory;
import com.dangdang.business.vh.common.base.DDCommonVH;
import com.dangdang.buy2.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class HistoryViewHolderFactory implements VHFactory {
    public static ChangeQuickRedirect changeQuickRedirect;
    final MasterHistoryVH historyVH;

    HistoryViewHolderFactory(MasterHistoryVH masterHistoryVH) {
        this.historyVH = masterHistoryVH;
    }

    @Override
    public final DDCommonVH create(Context context, ViewGroup viewGroup, int i) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, viewGroup, Integer.valueOf(i)}, this, changeQuickRedirect, false, 16935, new Class[]{Context.class, ViewGroup.class, Integer.TYPE}, DDCommonVH.class);
        if (result.isSupported) {
            return (DDCommonVH) result.result;
        }
        switch (i) {
            case 1:
                // Inflating with the parent and attachToRoot false gives the layout its parent's
                // LayoutParams without adding it; the RecyclerView attaches the view itself.
                return this.historyVH.new NormalHistoryVH(context, LayoutInflater.from(context).inflate(R.layout.master_search_hostory_item, viewGroup, false));
            case 2:
                return this.historyVH.new DeleteHistoryVH(context, LayoutInflater.from(context).inflate(R.layout.master_search_delete_hostory_item, viewGroup, false));
            case 3:
                return this.historyVH.new MoreHistoryVH(context, LayoutInflater.from(context).inflate(R.layout.master_search_more_hostory_item, viewGroup, false));
            default:
                return null;
        }
    }

}
