/*
 * Builds the rows of a coupon pool list, reading each item as a BaseModel whose getType serves as
 * the view type. onCreateViewHolder maps type 2 to a banner, type 1 to a content row and type 3 to
 * a footer, and gives any other type a placeholder row. Binding is left to each holder's own bind.
 * Content rows receive the CouponSelectionListener set through setHelper, so it must be set before
 * those rows are created.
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
import com.dangdang.buy2.coupon.view.viewholder.CouponPoolBannerVH;
import com.dangdang.buy2.coupon.view.viewholder.CouponPoolVH;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class CouponPoolListAdapter extends NormalAdapter {
    public static ChangeQuickRedirect patchRedirect;
    private Context context;
    /**
     * Null until setHelper is called; it is read only when a content holder is built.
     */
    private CouponSelectionListener helper;

    public CouponPoolListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemViewType(int position) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{position}, this, patchRedirect, false, 10177, new Class[]{Integer.TYPE}, Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        return ((BaseModel) getItem(position)).getType();
    }

    @Override
    public NormalVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, viewType}, this, patchRedirect, false, 10175, new Class[]{ViewGroup.class, Integer.TYPE}, NormalVH.class);
        if (result.isSupported) {
            return (NormalVH) result.result;
        }
        NormalVH<BaseModel> vh;
        switch (viewType) {
            case 2:
                View itemView1 = LayoutInflater.from(context).inflate(R.layout.coupon_pool_banner_item, parent, false);
                vh = new CouponPoolBannerVH(context, itemView1);
                break;
            case 1:
                View itemView3 = LayoutInflater.from(context).inflate(R.layout.coupon_pool_content_item, parent, false);
                // The helper is handed over at creation time. Holders made before setHelper keep a
                // null listener, and a later setHelper does not reach holders that already exist.
                vh = new CouponPoolVH(context, itemView3, helper);
                break;
            case 3:
                View itemView4 = LayoutInflater.from(context).inflate(R.layout.coupon_pool_footer_item, parent, false);
                // The footer uses DefaultVH, the same holder type as the placeholder, but with its
                // own layout.
                vh = new DefaultVH<BaseModel>(context, itemView4);
                break;
            default:
                View itemView0 = LayoutInflater.from(context).inflate(R.layout.placeholder_item, parent, false);
                vh = new DefaultVH<BaseModel>(context, itemView0);
        }
        return vh;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (PatchProxy.proxy(new Object[]{holder, position}, this, patchRedirect, false, 10176, new Class[]{NormalVH.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        NormalVH vh = (NormalVH) holder;
        // The holder's own bind fills the row from the model at this position.
        vh.bind(getItem(position));
    }

    public final void setHelper(CouponSelectionListener helper) {
        this.helper = helper;
    }
}
