/*
 * Feed adapter built on DDCommonAdapter. Its only addition makes rows of certain view types span
 * every column when a StaggeredGridLayoutManager lays them out.
 */
package com.dangdang.discovery.biz.richdiscovery.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.dangdang.business.vh.common.DDCommonAdapter;
import com.dangdang.business.vh.common.base.DDCommonVH;
import com.dangdang.discovery.biz.richdiscovery.model.dangduhome.RichBaseFloorModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class RichDoubleFeedAdapter extends DDCommonAdapter<RichBaseFloorModel> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public RichDoubleFeedAdapter(Context context) {
        super(context);
    }

    @Override
    public void onViewAttachedToWindow(@NonNull DDCommonVH holder) {
        if (PatchProxy.proxy(new Object[]{holder}, this, changeQuickRedirect, false, 31777, new Class[]{DDCommonVH.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onViewAttachedToWindow(holder);
        // View types 1, -10000 and -9998 are made full width, and all other types keep a single
        // column. The layout params are read at attach time, after the layout manager has assigned
        // them. Under any other layout manager the instanceof check fails and nothing changes.
        if (holder.getItemViewType() == 1 || holder.getItemViewType() == -10000 || holder.getItemViewType() == -9998) {
            ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
            if (lp instanceof StaggeredGridLayoutManager.LayoutParams) {
                StaggeredGridLayoutManager.LayoutParams p = (StaggeredGridLayoutManager.LayoutParams) lp;
                p.setFullSpan(true);
            }
        }
    }
}
