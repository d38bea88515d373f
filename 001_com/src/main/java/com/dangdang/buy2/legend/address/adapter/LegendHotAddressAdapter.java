/*
 * Binds a list of hot addresses to RecyclerView items that show each name, hiding the item for a
 * null entry. Each bound name view carries its AddressInfo as a tag. The single click listener
 * given to setItemClickListener is attached to every name view, so that listener must find the
 * tapped entry from the view's tag.
 */
package com.dangdang.buy2.legend.address.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.legend.address.AddressInfo;
import com.dangdang.core.utils.ViewUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

public class LegendHotAddressAdapter extends RecyclerView.Adapter {

    public static ChangeQuickRedirect changeQuickRedirect;
    private Context context;
    /**
     * Supplied at construction and read by reference. A null list gives zero items.
     */
    private List<AddressInfo> addresses;
    private View.OnClickListener itemClickListener;

    public LegendHotAddressAdapter(Context context, List<AddressInfo> addresses) {
        this.context = context;
        this.addresses = addresses;
    }

    /**
     * Must be set before holders are created, because each ViewHolder copies the listener when it
     * is built. Holders made earlier keep the old listener or none.
     */
    public final void setItemClickListener(View.OnClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{viewGroup, new Integer(i)}, this, changeQuickRedirect, false, 13718, new Class[]{ViewGroup.class, Integer.TYPE}, ViewHolder.class);
        if (patchProxyResult.isSupported) {
            return (ViewHolder) patchProxyResult.result;
        }
        View itemView = View.inflate(context, R.layout.legend_hot_address_item_layout, null);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        ViewHolder holder = (ViewHolder) viewHolder;
        if (PatchProxy.proxy(new Object[]{holder, new Integer(i)}, this, changeQuickRedirect, false, 13719, new Class[]{ViewHolder.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        AddressInfo address = addresses.get(i);
        if (null != address) {
            // Visibility is restored on every bind because a recycled holder may have been hidden
            // for a null entry.
            ViewUtils.setVisibility(holder.itemView, View.VISIBLE);
            holder.nameView.setText(address.name);
            holder.nameView.setTag(address);
        } else {
            // GONE hides the item, but the row still counts in getItemCount.
            ViewUtils.setVisibility(holder.itemView, View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        //patch code
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 13720, new Class[]{}, Integer.TYPE);
        if (proxyResult.isSupported) {
            return (int) proxyResult.result;
        }
        //end
        if (null == addresses) {
            return 0;
        }
        return addresses.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView nameView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_name);
            // Attached once per holder, not per bind. The tag set in onBindViewHolder tells the
            // listener which entry was tapped.
            nameView.setOnClickListener(itemClickListener);
        }
    }
}
