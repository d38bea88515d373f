/*
 * Builds the rows of a coupon pool detail list from the items of the base NormalAdapter, each of
 * which must be a BaseModel. The model's getType value becomes the RecyclerView view type.
 * onCreateViewHolder turns that type into the matching layout and view holder, and
 * onBindViewHolder passes the item to that holder's own bind method. Types the switch does not
 * name get a placeholder row, so an unexpected model still gets a view.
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
import com.dangdang.buy2.coupon.model.BaseModel;
import com.dangdang.buy2.coupon.view.viewholder.CouponPoolBannerVH;
import com.dangdang.buy2.coupon.view.viewholder.CouponPoolDetailVH;
import com.dangdang.buy2.coupon.view.viewholder.CouponPoolProductTitleVH;
import com.dangdang.buy2.coupon.view.viewholder.CouponPoolProductVH;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class CouponPoolDetailAdapter extends NormalAdapter {
    public static ChangeQuickRedirect patchRedirect;
    private Context context;

    public CouponPoolDetailAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemViewType(int position) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{position}, this, patchRedirect, false, 10174, new Class[]{Integer.TYPE}, Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // The type comes straight from the model, so these numbers must match the cases in
        // onCreateViewHolder.
        return ((BaseModel) getItem(position)).getType();
    }

    @Override
    public NormalVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, viewType}, this, patchRedirect, false, 10172, new Class[]{ViewGroup.class, Integer.TYPE}, NormalVH.class);
        if (result.isSupported) {
            return (NormalVH) result.result;
        }
        NormalVH<BaseModel> vh;
        // Type 4 is the detail row, 2 the banner, 5 the product title and 6 a product row. The
        // values 1 and 3, used by CouponPoolListAdapter, fall through to the placeholder here.
        switch (viewType) {
            case 4:
                View itemView4 = LayoutInflater.from(context).inflate(R.layout.coupon_pool_detail_item, parent, false);
                vh = new CouponPoolDetailVH(context, itemView4);
                break;
            case 2:
                View itemView3 = LayoutInflater.from(context).inflate(R.layout.coupon_pool_banner_item, parent, false);
                vh = new CouponPoolBannerVH(context, itemView3);
                break;
            case 5:
                View itemView2 = LayoutInflater.from(context).inflate(R.layout.coupon_pool_product_title_item, parent, false);
                vh = new CouponPoolProductTitleVH(context, itemView2);
                break;
            case 6:
                View itemView1 = LayoutInflater.from(context).inflate(R.layout.coupon_pool_product_item, parent, false);
                vh = new CouponPoolProductVH(context, itemView1);
                break;
            default:
                // Any other type inflates the placeholder layout with a DefaultVH.
                View itemView0 = LayoutInflater.from(context).inflate(R.layout.placeholder_item, parent, false);
                vh = new DefaultVH<BaseModel>(context, itemView0);
        }
        return vh;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (PatchProxy.proxy(new Object[]{holder, position}, this, patchRedirect, false, 10173, new Class[]{NormalVH.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        NormalVH vh = (NormalVH) holder;
        // The raw NormalVH call is unchecked: each holder receives whatever model sits at that
        // position and fills the row itself.
        vh.bind(getItem(position));
    }
}
