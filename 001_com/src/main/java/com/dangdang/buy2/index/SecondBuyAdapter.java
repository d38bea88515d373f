/*
 * RecyclerView adapter for a flash-sale strip: one cell per product followed by one trailing
 * "more" cell. getItemCount and getItemViewType both derive the layout from the items list, so the
 * last position is type 1 and every earlier position is type 0. onCreateViewHolder inflates the
 * matching layout and, for products, caches the child views in the holder. onBindViewHolder loads
 * the image, formats the price with a smaller decimal part and attaches click listeners that get
 * this adapter. An empty or null list shows no cells at all, not even the "more" cell.
 */
package com.dangdang.buy2.index;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.model.EntryView;
import com.dangdang.image.ImageLoader;
import com.dangdang.utils.PriceFormatter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;

/**
 * 秒杀
 */
public class SecondBuyAdapter extends RecyclerView.Adapter {

    public static ChangeQuickRedirect patchRedirect;
    Context context;
    LayoutInflater inflater;
    /**
     * Product data for the strip. While it holds any items the adapter has one more position than
     * the list's size.
     */
    ArrayList<EntryView.SecondKillEntryView.SecondKillProductItem> items;
    EntryView.SecondKillEntryView secondKillView;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, new Integer(viewType)}, this, patchRedirect, false, 15943, new Class[]{ViewGroup.class, Integer.TYPE}, RecyclerView.ViewHolder.class);
        if (result.isSupported) {
            return (RecyclerView.ViewHolder) result.result;
        }
        // Type 0 is a product cell and type 1 the "more" cell. Any other type returns null.
        switch (viewType) {
            case 0:
                View view = inflater.inflate(R.layout.index_view_secondbuy_2017_item_product, parent, false);
                SecondBuyViewHolder holder = new SecondBuyViewHolder(view);
                holder.image = (ImageView) view.findViewById(R.id.secondbuy_image);
                holder.priceSign = (TextView) view.findViewById(R.id.secondbuy_price_sign);
                holder.price = (TextView) view.findViewById(R.id.secondbuy_price);
                holder.rightView = view.findViewById(R.id.rightview);
                return holder;
            case 1:
                View moreView = inflater.inflate(R.layout.index_view_secondbuy_2017_item_more, parent, false);
                return new SecondBuyMoreHolder(moreView);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (PatchProxy.proxy(new Object[]{holder, new Integer(position)}, this, patchRedirect, false, 15944, new Class[]{RecyclerView.ViewHolder.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (holder == null) {
            return;
        }
        if (holder instanceof SecondBuyViewHolder) {
            SecondBuyViewHolder viewHolder = (SecondBuyViewHolder) holder;
            // Product holders are only bound at positions below items.size(), because
            // getItemViewType gives type 1 to position items.size().
            EntryView.SecondKillEntryView.SecondKillProductItem item = items.get(position);
            if (item != null) {
                ImageLoader.getInstance().load(context, item.image_url, viewHolder.image);
                String price = PriceFormatter.formatAmount(item.price);
                SpannableString ss = new SpannableString(price);
                // For example, a price of "12.50" has its dot at index 2, so "12" is sized by the
                // 28px dimension and "50" by the 24px one. The dot itself keeps the TextView's
                // size. A price with no dot keeps its default size throughout.
                int index = price.indexOf(".");
                if (index != -1) {
                    ss.setSpan(new AbsoluteSizeSpan(context.getResources().getDimensionPixelSize(R.dimen.dd_dimen_28px)), 0, index, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    ss.setSpan(new AbsoluteSizeSpan(context.getResources().getDimensionPixelSize(R.dimen.dd_dimen_24px)), index + 1, price.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                viewHolder.price.setText(ss);
                viewHolder.itemView.setOnClickListener(new SecondBuyItemClickListener(this, item));
                if (position == getItemCount() - 1) {
                    viewHolder.rightView.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.rightView.setVisibility(View.GONE);
                }
            }
        } else if (holder instanceof SecondBuyMoreHolder) {
            // The "more" cell's listener receives only the adapter, not an item.
            holder.itemView.setOnClickListener(new SecondBuyClickListener(this));
        }
    }

    @Override
    public int getItemCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 15945, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        // Three items give four positions, three products plus "more". A null or empty list gives
        // zero, so the "more" cell is not shown either.
        return items == null || items.size() == 0 ? 0 : items.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position)}, this, patchRedirect, false, 15946, new Class[]{Integer.TYPE}, Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        if (items == null || items.size() == 0) {
            return 0;
        }
        // The position just past the last product is the "more" cell. For example, with three
        // items, position 3 is type 1.
        if (position == items.size()) {
            return 1;
        }
        return 0;
    }

}
