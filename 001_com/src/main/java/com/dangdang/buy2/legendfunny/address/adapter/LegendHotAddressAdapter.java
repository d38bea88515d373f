/*
 * Binds hot addresses to RecyclerView rows that each show a name. Every name view carries its
 * AddressItem as a tag and shares one click listener, so a listener such as
 * AddressHotClickListener can recover the item from the tapped view.
 */
package com.dangdang.buy2.legendfunny.address.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.legendfunny.address.AddressItem;
import com.dangdang.core.utils.ViewUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

/**
 * 热门地址适配器
 */
public class LegendHotAddressAdapter extends RecyclerView.Adapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    private Context context;
    private List<AddressItem> addresses;
    private View.OnClickListener itemClickListener;

    public LegendHotAddressAdapter(Context context, List<AddressItem> addressItems) {
        this.context = context;
        // The caller's list is stored as given, so changes to it show up only after the caller
        // notifies the adapter.
        this.addresses = addressItems;
    }
    /**
     * Must be called before any view holder is created. Each holder copies the listener in its
     * constructor, so a later call leaves existing holders with the old, possibly null, listener.
     */
    public final void setItemClickListener(View.OnClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, viewType}, this, changeQuickRedirect, false, 14432, new Class[]{ViewGroup.class, Integer.TYPE}, ViewHolder.class);
        if (result.isSupported) {
            return (ViewHolder) result.result;
        }
        return new ViewHolder(View.inflate(context, R.layout.legend_hot_address_item_layout, null));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (!PatchProxy.proxy(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, 14433, new Class[]{ViewHolder.class, Integer.TYPE}, Void.TYPE).isSupported) {
            ViewHolder viewHolder = (ViewHolder) holder;
            AddressItem addressItem = this.addresses.get(position);
            if (addressItem != null) {
                // Visibility is reset on each bind because holders are recycled. A holder last
                // used for a null entry would otherwise stay hidden.
                ViewUtils.setVisibility(viewHolder.itemView, 0);
                viewHolder.nameView.setText(addressItem.name);
                viewHolder.nameView.setTag(addressItem);
            } else {
                // 8 is GONE, so a null entry takes no space.
                ViewUtils.setVisibility(viewHolder.itemView, 8);
            }
        }
    }

    @Override
    public int getItemCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14434, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        // A null list counts as zero rows.
        return this.addresses == null ? 0 : this.addresses.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView nameView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_name);
            nameView.setOnClickListener(itemClickListener);
        }
    }
}
