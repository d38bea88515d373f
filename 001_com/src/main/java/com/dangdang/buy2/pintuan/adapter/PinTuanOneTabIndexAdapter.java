/*
 * Lists the tab entries of one TabsResponse in a RecyclerView and marks one row as selected. Each
 * row's holder is bound through ItemBinder with its tab entry, the caller's callback and its
 * position. The adapter itself only tracks which index is highlighted. setSelectedItem resolves an
 * entry to its index in the same tab list the rows are drawn from.
 */
package com.dangdang.buy2.pintuan.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.pintuan.a.ItemBinder;
import com.dangdang.buy2.pintuan.model.TabsResponse;
import com.dangdang.buy2.pintuan.viewholder.PinTuanOneTabIndexViewHolder;
import com.dangdang.utils.ResultCallback2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class PinTuanOneTabIndexAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Index into dataSource.getTabs(); the default of 0 highlights the first row.
     */
    private int selectedIndex = 0;

    private ResultCallback2<TabsResponse.TabEntry> itemCallback;
    private TabsResponse dataSource;

    public PinTuanOneTabIndexAdapter(TabsResponse data, ResultCallback2<TabsResponse.TabEntry> callback) {
        this.dataSource = data;
        this.itemCallback = callback;
    }

    /**
     * Only the index changes here; rows show it the next time they are bound.
     */
    public final void setSelectedItem(@Nullable TabsResponse.TabEntry item) {
        if (PatchProxy.proxy(new Object[]{item}, this, patchRedirect, false, 17600, new Class[]{TabsResponse.TabEntry.class}, Void.TYPE).isSupported) {
            return;
        }
        // An entry not in the list gives indexOf -1, so no row matches and none is highlighted; a
        // null entry falls back to the first row.
        if (item != null) {
            this.selectedIndex = dataSource.getTabs().indexOf(item);
        } else {
            this.selectedIndex = 0;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, new Integer(viewType)}, this, patchRedirect, false, 17601, new Class[]{ViewGroup.class, Integer.TYPE}, RecyclerView.ViewHolder.class);
        if (result.isSupported) {
            return (RecyclerView.ViewHolder) result.result;
        }
        // attachToRoot is false so that RecyclerView adds the row itself, while the parent still
        // supplies the layout params.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.pintuan_index_adapter_item_layout, parent, false);
        return new PinTuanOneTabIndexViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (PatchProxy.proxy(new Object[]{holder, new Integer(position)}, this, patchRedirect, false, 17602, new Class[]{RecyclerView.ViewHolder.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        ((ItemBinder) holder).bindItem(dataSource.getTabs().get(position), itemCallback, position);
        // Both branches set the flag, so a recycled holder never keeps the highlight from an
        // earlier position.
        if (this.selectedIndex == position) {
            ((PinTuanOneTabIndexViewHolder) holder).setSelected(true);
        } else {
            ((PinTuanOneTabIndexViewHolder) holder).setSelected(false);
        }
    }

    @Override
    public int getItemCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 17603, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // A null response gives no rows; otherwise getTabs() is expected to be non-null.
        if (dataSource != null) {
            return dataSource.getTabs().size();
        } else {
            return 0;
        }
    }


}
