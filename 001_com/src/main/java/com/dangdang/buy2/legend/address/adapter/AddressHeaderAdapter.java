/*
 * Shows the header addresses as RecyclerView rows of names, marking the selected one with a
 * visible flag view and red text. setAddresses swaps in the list, which the adapter reads by
 * reference, and redraws every row. Each bind attaches a fresh HeaderItemClickListener that holds
 * the row index and entry. That listener rewrites the selected flags in this same list and calls
 * selectListener, which is why both fields are package-visible.
 */
package com.dangdang.buy2.legend.address.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.legend.address.AddressInfo;
import com.dangdang.buy2.legend.address.callback.AddressSelectCallback;
import com.dangdang.core.utils.ViewUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

public class AddressHeaderAdapter extends RecyclerView.Adapter {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Held by reference, not copied. A null list shows zero rows.
     */
    List<AddressInfo> addresses;
    AddressSelectCallback selectListener;
    private Context context;

    public AddressHeaderAdapter(Context context) {
        this.context = context;
    }

    public final void setAddresses(List<AddressInfo> addresses) {
        if (PatchProxy.proxy(new Object[]{addresses}, this, changeQuickRedirect, false, 13700, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        this.addresses = addresses;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{viewGroup, new Integer(i)}, this, changeQuickRedirect, false, 13701, new Class[]{ViewGroup.class, Integer.TYPE}, ViewHolder.class);
        if (patchProxyResult.isSupported) {
            return (ViewHolder) patchProxyResult.result;
        }
        // Inflated with no parent, so the inflater does not apply layout params from the item root
        // in the XML.
        View itemView = View.inflate(context, R.layout.header_address_item_layout, null);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        ViewHolder holder = (ViewHolder) viewHolder;
        if (PatchProxy.proxy(new Object[]{holder, new Integer(i)}, this, changeQuickRedirect, false, 13702, new Class[]{ViewHolder.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Rows are read by adapter position. A null entry keeps whatever text, colour and listener
        // the recycled holder last showed.
        AddressInfo addressInfo = addresses.get(i);
        if (null != addressInfo) {
            holder.title.setText(addressInfo.name);
            holder.title.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            // Selected rows show the flag with red #FF463C text. Other rows use #141414 text and
            // hide the flag with INVISIBLE, so it still takes its space.
            if (addressInfo.selected) {
                ViewUtils.setVisibility(holder.flagView, View.VISIBLE);
                holder.title.setTextColor(Color.parseColor("#FF463C"));
            } else {
                ViewUtils.setVisibility(holder.flagView, View.INVISIBLE);
                holder.title.setTextColor(Color.parseColor("#141414"));
            }
            // The listener captures this bind's index, so a later bind of the same holder replaces
            // it with the new position.
            holder.itemView.setOnClickListener(new HeaderItemClickListener(this, i, addressInfo));
        }
    }

    @Override
    public int getItemCount() {
        //patch code
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 13703, new Class[]{}, Integer.TYPE);
        if (proxyResult.isSupported) {
            return (int) proxyResult.result;
        }
        //end
        if (null == addresses) {
            return 0;
        }
        return addresses.size();
    }

    /**
     * Read at click time by HeaderItemClickListener. It may stay null, and clicks then only update
     * the selection.
     */
    public final void setSelectListener(AddressSelectCallback selectListener) {
        this.selectListener = selectListener;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private TextView title;
        private View flagView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.tv_title);
            flagView=itemView.findViewById(R.id.view_flag);
        }
    }
}
