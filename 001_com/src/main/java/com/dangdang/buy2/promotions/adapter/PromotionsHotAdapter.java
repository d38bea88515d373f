/*
 * Maps promotion items to three kinds of row. getItemViewType returns each item's type field,
 * onCreateViewHolder inflates a layout and holder for that type, and onBindViewHolder passes the
 * item at a position to the holder's bind. The context from the constructor is used for every
 * inflation and is handed to each holder. Items come from the NormalAdapter base and must be
 * PromotionItem objects.
 */
package com.dangdang.buy2.promotions.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.adapter.NormalAdapter;
import com.dangdang.buy2.R;
import com.dangdang.buy2.promotions.model.PromotionItem;
import com.dangdang.buy2.promotions.viewholder.BasePromotionVH;
import com.dangdang.buy2.promotions.viewholder.PromotionHotVH;
import com.dangdang.buy2.promotions.viewholder.PromotionMoreVH;
import com.dangdang.buy2.promotions.viewholder.PromotionPlaceholderVH;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class PromotionsHotAdapter extends NormalAdapter {

    public static ChangeQuickRedirect patchRedirect;

    private Context context;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, final int viewType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, new Integer(viewType)}, this, patchRedirect, false, 18354, new Class[]{ViewGroup.class, Integer.TYPE}, BasePromotionVH.class);
        if (result.isSupported) {
            return (BasePromotionVH) result.result;
        } else {
            BasePromotionVH holder;
            switch (viewType) {
                case PromotionItem.TYPE_PROMOTION:
                    // Inflating with the parent but attachToRoot false keeps the parent's layout
                    // params and leaves attaching the view to RecyclerView.
                    View v = LayoutInflater.from(context).inflate(R.layout.promotion_today_item, parent, false);
                    holder = new PromotionHotVH(context, v);
                    break;
                case PromotionItem.TYPE_MORE:
                    v = LayoutInflater.from(context).inflate(R.layout.promotion_more_item, parent, false);
                    holder = new PromotionMoreVH(context, v);
                    break;
                // Any type other than TYPE_PROMOTION or TYPE_MORE, such as an item whose type was
                // left at 0, gets the placeholder row instead of failing.
                default:
                    v = LayoutInflater.from(context).inflate(R.layout.placeholder_item, parent, false);
                    holder = new PromotionPlaceholderVH(context, v);
            }
            return holder;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder makes every holder as a BasePromotionVH.
        BasePromotionVH v = (BasePromotionVH) holder;
        if (!PatchProxy.proxy(new Object[]{v, new Integer(position)}, this, patchRedirect, false, 18355, new Class[]{BasePromotionVH.class, Integer.TYPE}, Void.TYPE).isSupported) {
            v.bind(getItem(position));
        }
    }

    @Override
    public int getItemViewType(int position) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position)}, this, patchRedirect, false, 18356, new Class[]{Integer.TYPE}, Integer.TYPE);
        // The cast to PromotionItem throws ClassCastException if any other kind of object is in
        // the list.
        return result.isSupported ? ((Integer) result.result).intValue() : ((PromotionItem) getItem(position)).type;
    }

    public PromotionsHotAdapter(Context context) {
        this.context = context;
    }
}
