/*
 * Shows a list of BaseModel entries, where each entry's getType value picks its row layout. Type 1
 * is a coupon row bound by CouponPoolMineVH, type 3 is a footer, and any other type is a
 * placeholder. Items come from the NormalAdapter base through getItem, and each holder is a
 * NormalVH whose bind receives the item at its position. The selection listener must be set with
 * setPoolHelper before rows are created, because it is passed to a coupon holder only when that
 * holder is built.
 */
package com.dangdang.buy2.coupon.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.adapter.NormalAdapter;
import com.dangdang.adapter.vh.DefaultVH;
import com.dangdang.adapter.vh.NormalVH;
import com.dangdang.buy2.R;
import com.dangdang.buy2.coupon.helper.CouponSelectionListener;
import com.dangdang.buy2.coupon.model.BaseModel;
import com.dangdang.buy2.coupon.view.viewholder.CouponPoolMineVH;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class MyCouponPoolAdapter extends NormalAdapter {
    public static ChangeQuickRedirect changeRedirect;
    /**
     * Passed into each coupon-row holder at creation; null until setPoolHelper is called, and
     * later changes do not reach holders already built.
     */
    private CouponSelectionListener poolHelper;
    private Context context;

    public MyCouponPoolAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemViewType(int position) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeRedirect, false, 10197, new Class[]{Integer.TYPE}, Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        // Every item must be a BaseModel, and its type doubles as the RecyclerView view type. For
        // example, an item of type 3 is inflated with the footer layout.
        return ((BaseModel) getItem(position)).getType();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, new Integer(viewType)}, this, changeRedirect, false, 10195, new Class[]{ViewGroup.class, Integer.TYPE}, NormalVH.class);
        if (result.isSupported) {
            return (NormalVH) result.result;
        }
        NormalVH<BaseModel> viewHolder;
        switch (viewType) {
            case 1: {
                View view = LayoutInflater.from(this.context).inflate(R.layout.coupon_pool_content_item, parent, false);
                viewHolder = new CouponPoolMineVH(this.context, view, this.poolHelper);
                break;
            }
            case 3: {
                View view = LayoutInflater.from(this.context).inflate(R.layout.coupon_pool_footer_item, parent, false);
                viewHolder = new DefaultVH(context, view);
                break;
            }
            // Unknown types, such as 2, fall back to a placeholder row instead of failing.
            default: {
                View view = LayoutInflater.from(this.context).inflate(R.layout.placeholder_item, parent, false);
                viewHolder = new DefaultVH(context, view);
                break;
            }
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Binding goes through NormalVH.bind, so each holder type decides how to show its item.
        if (PatchProxy.proxy(new Object[]{holder, new Integer(position)}, this, changeRedirect, false, 10196, new Class[]{NormalVH.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        ((NormalVH) holder).bind(getItem(position));
    }

    public final void setPoolHelper(CouponSelectionListener poolHelper) {
        this.poolHelper = poolHelper;
    }

}
