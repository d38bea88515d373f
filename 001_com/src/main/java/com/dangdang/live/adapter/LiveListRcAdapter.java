/*
 * Shows a vertical list of LiveFloor rows followed by one footer row that drives paging. setItems
 * stores the list and redraws everything. getItemCount adds one slot for the footer, and
 * getItemViewType marks that last slot as type 1. onCreateViewHolder builds a FootHolder or a
 * LiveVH from the type. onBindViewHolder either binds a floor or shows the footer and asks the
 * listener for more data. Most methods first call PatchProxy.proxy and return its result instead
 * of running their own body when it reports isSupported.
 */
package com.dangdang.live.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.business.vh.LiveVH;
import com.dangdang.business.vh.floor.LiveFloor;
import com.dangdang.live.LiveResourceIds;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

public class LiveListRcAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static ChangeQuickRedirect quickRedirect;
    private Context context;
    private LoadMoreListener loadMoreListener;
    /**
     * Stays null until setItems is called. While it is null the count is 0, so neither rows nor
     * the footer appear and load-more can never fire.
     */
    private List<LiveFloor> items;
    /**
     * Setting this does not notify the adapter, so it only takes effect the next time the footer
     * is bound.
     */
    private boolean loadMoreEnabled;

    public LiveListRcAdapter(Context context) {
        this.context = context;
    }

    public static class FootHolder extends RecyclerView.ViewHolder {

        FootHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    public interface LoadMoreListener {
        void onLoadMore();
    }

    public final void setItems(List<LiveFloor> items) {
        // The list reference is replaced and every row is redrawn, whatever changed.
        if (!PatchProxy.proxy(new Object[]{items}, this, quickRedirect, false, 30300, new Class[]{List.class}, Void.TYPE).isSupported) {
            this.items = items;
            notifyDataSetChanged();
        }
    }

    public final void setLoadMoreListener(LoadMoreListener listener) {
        loadMoreListener = listener;
    }

    public final void setLoadMoreEnabled(boolean isEnable) {
        this.loadMoreEnabled = isEnable;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, new Integer(viewType)}, this, quickRedirect, false, 30301, new Class[]{ViewGroup.class, Integer.TYPE}, RecyclerView.ViewHolder.class);
        if (result.isSupported) {
            return (RecyclerView.ViewHolder) result.result;
        } else if (viewType == 1) {
            viewHolder = new FootHolder(LayoutInflater.from(context).inflate(LiveResourceIds.LayoutIds.liveListFooter, parent, false));
        } else {
            viewHolder = new LiveVH(this.context, LayoutInflater.from(context).inflate(LiveResourceIds.LayoutIds.liveListItem, parent, false));
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (!PatchProxy.proxy(new Object[]{holder, new Integer(position)}, this, quickRedirect, false, 30302, new Class[]{RecyclerView.ViewHolder.class, Integer.TYPE}, Void.TYPE).isSupported) {
            // The last position is the footer
            if (position == getItemCount() - 1) {
                if (!this.loadMoreEnabled) {
                    ((FootHolder) holder).itemView.setVisibility(View.INVISIBLE);
                    return;
                } else if (loadMoreListener != null) {
                    loadMoreListener.onLoadMore();
                }
                ((FootHolder) holder).itemView.setVisibility(View.VISIBLE);
                return;
            }
            // The footer is handled above, so position is always below items.size() here.
            LiveFloor floor = items.get(position);
            // Each bound floor has its roomType overwritten with 21002 before binding.
            floor.roomType = 21002;
            if (holder instanceof LiveVH) {
                ((LiveVH) holder).bindItem(position, floor);
            }
        }
    }

    @Override
    public int getItemCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 30303, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        } else if (this.items != null) {
            // The extra 1 is the footer slot, so 5 items give 6 rows.
            return 1 + this.items.size();
        }
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position)}, this, quickRedirect, false, 30304, new Class[]{Integer.TYPE}, Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        } else if (position == getItemCount() - 1) {
            return 1;
        } else {
            return 0;
        }
    }
}
