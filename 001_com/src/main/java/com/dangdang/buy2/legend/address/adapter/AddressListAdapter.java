/*
 * When the hot list is non-empty, the hot block takes adapter position 0 and shifts every detail
 * entry down by one. getItemViewType, getItemCount and onBindViewHolder all apply that same offset
 * through hasHot. Selection is stored on the AddressInfo objects themselves: updateData and
 * selByAddressId set the flags, then rebind everything. Clicks go to ItemClickListener and
 * HotItemClickListener, which receive the holder.
 */
package com.dangdang.buy2.legend.address.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.legend.address.AddressInfo;
import com.dangdang.buy2.legend.address.callback.AddressActionCallback;
import com.dangdang.core.utils.ViewUtils;

import java.util.List;

/**
 * One level's address page: an optional hot block (title and grid of hot addresses) on top, then
 * the detail addresses, each group start showing its first-letter key. type is the page's level.
 */
public class AddressListAdapter extends RecyclerView.Adapter {

    /**
     * View type ids; TYPE_HOT is returned only for position 0, and only when a hot block exists.
     */
    private static final int TYPE_HOT = 0;
    private static final int TYPE_ITEM = 1;

    private final Context context;
    final int type;
    /**
     * Null until setTabListener is called.
     */
    AddressActionCallback actionCallback;
    private List<AddressInfo> detailList;
    private List<AddressInfo> hotList;
    private String hotTitle;

    public AddressListAdapter(Context context, int type) {
        this.context = context;
        this.type = type;
    }

    public final void setTabListener(AddressActionCallback actionCallback) {
        this.actionCallback = actionCallback;
    }

    /**
     * Replaces both lists. A non-empty selectedId marks the entry with that id as selected.
     */
    public final void updateData(List<AddressInfo> detailList, List<AddressInfo> hotList, String selectedId, String hotTitle) {
        // Both lists are kept as the references given.
        this.detailList = detailList;
        this.hotList = hotList;
        this.hotTitle = hotTitle;
        // A null or empty selectedId leaves the new entries' selected flags as they arrived and
        // only refreshes.
        if (selectedId != null && selectedId.length() > 0) {
            // selByAddressId calls notifyDataSetChanged itself, so this branch needs no second
            // refresh.
            selByAddressId(selectedId);
        } else {
            notifyDataSetChanged();
        }
    }

    /**
     * Marks the entries with the given id as selected and all others as not selected.
     */
    public final void selByAddressId(String id) {
        // Both lists are matched against the same id, so an address present in both shows as
        // selected in both places.
        select(detailList, id);
        select(hotList, id);
        notifyDataSetChanged();
    }

    private static void select(List<AddressInfo> list, String id) {
        // A null list is skipped, so either list may be absent.
        if (list == null) {
            return;
        }
        for (AddressInfo address : list) {
            if (address != null) {
                // Matching is exact string equality. A null id clears every flag, and null entries
                // are left alone.
                address.selected = id != null && id.equals(address.id);
            }
        }
    }

    /**
     * An empty hot list counts as no hot block, so no slot is added for it.
     */
    private boolean hasHot() {
        return hotList != null && !hotList.isEmpty();
    }

    @Override
    public int getItemViewType(int position) {
        return hasHot() && position == 0 ? TYPE_HOT : TYPE_ITEM;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_HOT) {
            // With a null parent, the XML root's layout params are dropped.
            return new HotViewHolder(View.inflate(context, R.layout.legend_address_hot_layout, null));
        }
        return new ViewHolder(View.inflate(context, R.layout.legend_address_list_item_layout, null));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof HotViewHolder) {
            HotViewHolder holder = (HotViewHolder) viewHolder;
            holder.title.setText(hotTitle);
            // A fresh inner adapter is built each time the hot row binds, over the current
            // hotList.
            LegendHotAddressAdapter hotAdapter = new LegendHotAddressAdapter(context, hotList);
            hotAdapter.setItemClickListener(new HotItemClickListener(holder));
            holder.recycler.setAdapter(hotAdapter);
            return;
        }
        ViewHolder holder = (ViewHolder) viewHolder;
        // With a hot block, position 3 reads detailList index 2; without one, it reads index 3.
        AddressInfo address = detailList.get(hasHot() ? position - 1 : position);
        // A null entry returns before anything is set on the holder.
        if (address == null) {
            return;
        }
        holder.name.setText(address.name);
        if (address.sectionKey != null && address.sectionKey.length() > 0) {
            holder.section.setText(address.sectionKey);
            ViewUtils.setVisibility(holder.section, View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE, so rows without a key still keep the section's space.
            ViewUtils.setVisibility(holder.section, View.INVISIBLE);
        }
        if (address.selected) {
            ViewUtils.setVisibility(holder.flag, View.VISIBLE);
            holder.name.setTextColor(Color.parseColor("#FF463C"));
        } else {
            ViewUtils.setVisibility(holder.flag, View.INVISIBLE);
            holder.name.setTextColor(Color.parseColor("#141414"));
        }
        // A new listener is made on each bind, tied to this row's address.
        holder.itemView.setOnClickListener(new ItemClickListener(holder, address));
    }

    @Override
    public int getItemCount() {
        // A null detailList counts as zero entries, so a hot block with no details gives a count
        // of 1.
        int count = detailList == null ? 0 : detailList.size();
        return hasHot() ? count + 1 : count;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        final AddressListAdapter adapter = AddressListAdapter.this;
        final TextView section;
        final TextView name;
        final View flag;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            section = itemView.findViewById(R.id.tv_section);
            name = itemView.findViewById(R.id.tv_name);
            flag = itemView.findViewById(R.id.view_flag);
        }
    }

    class HotViewHolder extends RecyclerView.ViewHolder {
        final AddressListAdapter adapter = AddressListAdapter.this;
        final TextView title;
        final RecyclerView recycler;

        HotViewHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.tv_title);
            recycler = itemView.findViewById(R.id.recycler);
            // The hot addresses are laid out in a grid of three columns.
            recycler.setLayoutManager(new GridLayoutManager(context, 3));
        }
    }
}
