/*
 * Shows the header address row in a RecyclerView. setAddresses swaps in a list and redraws it.
 * Each bound row shows its name in bold, with a visible flag and red text when selected. Each row
 * also gets a fresh AddressHeaderClickListener, which updates selection in this same list and
 * reports to the listener. The list and listener fields are package-visible because that click
 * listener reads them directly.
 */
package com.dangdang.buy2.legendfunny.address.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.legendfunny.address.AddressItem;
import com.dangdang.buy2.legendfunny.address.listener.AddressSelectListener;
import com.dangdang.core.utils.ViewUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

public class AddressHeaderAdapter extends RecyclerView.Adapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * 地址
     */
    List<AddressItem> addresses;
    /**
     * 发送给页面点击事件
     */
    AddressSelectListener listener;
    private Context context;

    /**
     * 设置数据
     */
    public final void setAddresses(List<AddressItem> addresses) {
        if (!PatchProxy.proxy(new Object[]{addresses}, this, changeQuickRedirect, false, 14414, new Class[]{List.class}, Void.TYPE).isSupported) {
            // The list reference is kept as given, so selection changes made by the click listener
            // write into the caller's items.
            this.addresses = addresses;
            notifyDataSetChanged();
        }
    }

    /**
     * 页面点击事件
     */
    public final void setListener(AddressSelectListener listener) {
        this.listener = listener;
    }

    public AddressHeaderAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, viewType}, this, changeQuickRedirect, false, 14415, new Class[]{ViewGroup.class, Integer.TYPE}, ViewHolder.class);
        if (result.isSupported) {
            return (ViewHolder) result.result;
        }
        // Inflated without a parent, so the inflater does not apply layout params from the item
        // layout's root.
        return new ViewHolder(View.inflate(context, R.layout.header_address_item_layout, null));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (!PatchProxy.proxy(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, 14416, new Class[]{ViewHolder.class, Integer.TYPE}, Void.TYPE).isSupported) {
            ViewHolder viewHolder = (ViewHolder) holder;
            // Reached only with a list set, since getItemCount returns 0 while the list is null.
            AddressItem addressItem = this.addresses.get(position);
            if (addressItem != null) {
                viewHolder.titleView.setText(addressItem.name);
                // Style 1 is Typeface.BOLD.
                viewHolder.titleView.setTypeface(Typeface.defaultFromStyle(1));
                if (addressItem.selected) {
                    // The flag is VISIBLE for the selected row. On other rows INVISIBLE (4) hides
                    // it but keeps its space, so row widths do not shift when the selection moves.
                    ViewUtils.setVisibility(viewHolder.flagView, 0);
                    viewHolder.titleView.setTextColor(Color.parseColor("#FF463C"));
                } else {
                    ViewUtils.setVisibility(viewHolder.flagView, 4);
                    viewHolder.titleView.setTextColor(Color.parseColor("#141414"));
                }
                // A new listener per bind captures the position at bind time. Every click calls
                // notifyDataSetChanged, so all rows are rebound and the captured positions stay
                // current.
                viewHolder.itemView.setOnClickListener(new AddressHeaderClickListener(this, position, addressItem));
            }
        }
    }

    @Override
    public int getItemCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14417, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        return this.addresses == null ? 0 : this.addresses.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private View flagView;
        private TextView titleView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            this.titleView = itemView.findViewById(R.id.tv_title);
            this.flagView = itemView.findViewById(R.id.view_flag);
        }
    }
}
