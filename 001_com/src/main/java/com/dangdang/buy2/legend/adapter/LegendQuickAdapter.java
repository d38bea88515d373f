/*
 * Lays out quick filter groups as fixed-width cells. The constructor takes the display width, each
 * new cell gets a quarter of it less a margin, and bind hands the group, the LegendView and the
 * position to LegendQuickItemViewHolder. setItems only swaps the list reference, so the rows
 * change only when the adapter is next notified or set.
 */
package com.dangdang.buy2.legend.adapter;

import android.content.Context;
import com.dangdang.buy2.legend.data.FilterModule;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.legend.contract.LegendContract;
import com.dangdang.buy2.legend.vh.LegendQuickItemViewHolder;
import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

public class LegendQuickAdapter extends RecyclerView.Adapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    private int itemWidth;
    private List<FilterModule.FilterGroup> items;
    private LegendContract.LegendView presenter;
    private RecyclerView recyclerView;

    public LegendQuickAdapter(LegendContract.LegendView presenter, RecyclerView recyclerView) {
        this.presenter = presenter;
        this.recyclerView = recyclerView;
        this.itemWidth = this.recyclerView.getWidth();
        WindowManager wm = (WindowManager) recyclerView.getContext().getSystemService(Context.WINDOW_SERVICE);
        // The width read from the RecyclerView above is replaced by the display width, which is
        // known even before the list has been laid out.
        this.itemWidth = wm.getDefaultDisplay().getWidth();
    }

    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, 16720, new Class[]{ViewGroup.class, Integer.TYPE}, LegendQuickItemViewHolder.class);
        if (proxyResult.isSupported) {
            return (LegendQuickItemViewHolder) proxyResult.result;
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.legend_quick_filtra_layout_item, parent, false);
        // This is only reached after setItems, because getItemCount is 0 while items is null. With
        // exactly four groups the cells share the width less 3dp; with any other count, 20dp is
        // kept back. For example, 1080px at density 3 gives (1080 - 9) / 4 = 267px for four groups
        // and (1080 - 60) / 4 = 255px otherwise.
        if (this.items.size() == 4) {
            view.getLayoutParams().width = (this.itemWidth - StringUtils.dp2px(parent.getContext(), 3)) / 4;
        } else {
            view.getLayoutParams().width = (this.itemWidth - StringUtils.dp2px(parent.getContext(), 20)) / 4;
        }
        return new LegendQuickItemViewHolder(view);
    }

    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        LegendQuickItemViewHolder quickItemViewHolder = (LegendQuickItemViewHolder) holder;
        if (!PatchProxy.proxy(new Object[]{quickItemViewHolder, new Integer(position)}, this, changeQuickRedirect, false, 16721, new Class[]{LegendQuickItemViewHolder.class, Integer.TYPE}, Void.TYPE).isSupported) {
            // The holder does the actual binding, using the group, the presenter and the position.
            quickItemViewHolder.bind(this.items.get(position), this.presenter, position);
        }
    }

    public final void setItems(List<FilterModule.FilterGroup> items) {
        this.items = items;
    }

    public int getItemCount() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16722, new Class[0], Integer.TYPE);
        if (proxyResult.isSupported) {
            return ((Integer) proxyResult.result).intValue();
        }
        if (this.items == null) {
            return 0;
        }
        return this.items.size();
    }
}
