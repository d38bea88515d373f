/*
 * Shows CommonCouponBean coupons in a RecyclerView, with one RedOrderCouponVH per row inflated
 * from item_red_order_coupon. The row count comes from the parent adapter's data. Each bind tells
 * the holder whether its row is the first one and whether it is the last. The click listener
 * reaches a holder only when that holder is created, so it should be set before the list first
 * lays out.
 */
package com.dangdang.buy2.redorder.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.business.model.CommonCouponBean;
import com.dangdang.buy2.R;
import com.dangdang.buy2.redorder.vh.RedOrderCouponVH;
import com.dangdang.buy2.widget.recyclerview.AbstractIRecyclerAdapter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class RedOrderCouponAdapter extends AbstractIRecyclerAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    private LayoutInflater layoutInflater;
    private View.OnClickListener itemClickListener;

    public RedOrderCouponAdapter() {
        super(null);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // When a runtime patch is registered for this method, PatchProxy runs it and its holder is
        // returned instead of the code below. The guards in the other overridden methods work the
        // same way.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{viewGroup, viewType}, this, changeQuickRedirect, false, 22204, new Class[]{ViewGroup.class, Integer.TYPE}, RedOrderCouponVH.class);
        if (result.isSupported) {
            return (RedOrderCouponVH) result.result;
        }
        layoutInflater = LayoutInflater.from(viewGroup.getContext());
        RedOrderCouponVH vh = new RedOrderCouponVH(layoutInflater.inflate(R.layout.item_red_order_coupon, viewGroup, false));
        // The listener is copied into the holder here, so a later setItemClickListener call does
        // not reach holders that already exist.
        vh.setClickListener(itemClickListener);
        return vh;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        RedOrderCouponVH vh = (RedOrderCouponVH) viewHolder;
        if (PatchProxy.proxy(new Object[]{vh, position}, this, changeQuickRedirect, false, 22205, new Class[]{RedOrderCouponVH.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        CommonCouponBean model = (CommonCouponBean) getItem(position);
        // The edge flags come from the position. With three items, row 0 gets (true, false) and
        // row 2 gets (false, true); a single item gets true for both.
        vh.bind(model, position == 0, position == getItemCount() - 1);
    }

    @Override
    public int getItemCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22206, new Class[0], Integer.TYPE);
        return result.isSupported ? ((Integer) result.result).intValue() : getDataCount();
    }

    public final void setItemClickListener(View.OnClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
