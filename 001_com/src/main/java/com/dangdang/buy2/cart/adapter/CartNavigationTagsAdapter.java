/*
 * Single-type adapter that shows each CartGiftInfo item from BaseCartAdapter as a
 * cart_nav_tag_item row. It builds each CartNavTagVH with the context given at construction and
 * leaves binding to the holder's bindData.
 */
package com.dangdang.buy2.cart.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.cart.model.CartGiftInfo;
import com.dangdang.buy2.cart.viewholder.CartNavTagVH;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class CartNavigationTagsAdapter extends BaseCartAdapter {

    public static ChangeQuickRedirect patchRedirect;
    /**
     * Used for inflation and passed to every holder, so it must be set before any row is created.
     */
    private Context context;

    public CartNavigationTagsAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, new Integer(viewType)}, this, patchRedirect, false, 7262, new Class[]{ViewGroup.class, Integer.TYPE}, CartNavTagVH.class);
        if (result.isSupported) {
            return (CartNavTagVH) result.result;
        }
        // Inflated against parent without attaching it, so that RecyclerView adds the row itself.
        View itemView = LayoutInflater.from(context).inflate(R.layout.cart_nav_tag_item, parent, false);
        return new CartNavTagVH(context, itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        CartNavTagVH vh = (CartNavTagVH) holder;
        if (PatchProxy.proxy(new Object[]{vh, new Integer(position)}, this, patchRedirect, false, 7263, new Class[]{CartNavTagVH.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Every item must be a CartGiftInfo for this cast to succeed.
        vh.bindData((CartGiftInfo) getItem(position));
    }
}
