/*
 * Multi-type RecyclerView adapter for the discount breakdown. Each CartNode item held by
 * BaseCartAdapter reports its own type, and that type picks the view holder class and layout.
 * Binding is handed to the holder's bindData. Types 1, 2 and 3 map to the total, title and coupon
 * holders, and any other value falls back to a placeholder holder, so an unknown type still
 * renders. Recycling is forwarded to the holder's onRecycled after the superclass call.
 */
package com.dangdang.buy2.cart.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.cart.model.CartNode;
import com.dangdang.buy2.cart.viewholder.BaseCartVH;
import com.dangdang.buy2.cart.viewholder.CartDiscountCouponVH;
import com.dangdang.buy2.cart.viewholder.CartDiscountTitleVH;
import com.dangdang.buy2.cart.viewholder.CartDiscountTotalVH;
import com.dangdang.buy2.cart.viewholder.CartPlaceVH;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class CartDiscountAdapter extends BaseCartAdapter {

    public static ChangeQuickRedirect patchRedirect;
    /**
     * Set once by the constructor. It is used both to inflate rows and to build every holder, so
     * it must not be null when rows are created.
     */
    private Context context;

    public CartDiscountAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemViewType(int position) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position)}, this, patchRedirect, false, 7251, new Class[]{Integer.TYPE}, Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        // The cast assumes every item in the base adapter is a CartNode. The node's getType value
        // is the same number that onCreateViewHolder switches on.
        CartNode node = (CartNode) getItem(position);
        return node.getType();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, new Integer(viewType)}, this, patchRedirect, false, 7249, new Class[]{ViewGroup.class, Integer.TYPE}, BaseCartVH.class);
        if (result.isSupported) {
            return (BaseCartVH) result.result;
        }
        BaseCartVH vh;
        switch (viewType) {
            case 1:  //总的优惠文案
                vh = new CartDiscountTotalVH(context, inflateItemView(parent, R.layout.cart_discount_total_item));
                break;
            case 2:  //优惠分类标题
                vh = new CartDiscountTitleVH(context, inflateItemView(parent, R.layout.cart_discount_title_item));
                break;
            case 3: //优惠券
                vh = new CartDiscountCouponVH(context, inflateItemView(parent, R.layout.cart_discount_coupon_item));
                break;
            // Any type outside 1 to 3, for example 0 or 4, gets the placeholder row instead of
            // throwing.
            default:
                vh = new CartPlaceVH(context, inflateItemView(parent, R.layout.cart_place_item));
                break;
        }
        return vh;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Every holder made by onCreateViewHolder is a BaseCartVH, so this cast holds for all
        // rows. bindData receives the node at the same position whose type chose this holder.
        BaseCartVH vh = (BaseCartVH) holder;
        if (PatchProxy.proxy(new Object[]{vh, new Integer(position)}, this, patchRedirect, false, 7250, new Class[]{BaseCartVH.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        CartNode node = (CartNode) getItem(position);
        vh.bindData(node);
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        BaseCartVH vh = (BaseCartVH) holder;
        if (PatchProxy.proxy(new Object[]{vh}, this, patchRedirect, false, 7252, new Class[]{BaseCartVH.class}, Void.TYPE).isSupported) {
            return;
        }
        // Superclass bookkeeping runs first, and then the holder's own onRecycled hook runs.
        super.onViewRecycled(vh);
        vh.onRecycled();
    }

    private View inflateItemView(ViewGroup parent, @LayoutRes int resId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, new Integer(resId)}, this, patchRedirect, false, 7253, new Class[]{ViewGroup.class, Integer.TYPE}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        // Passing parent with attachToRoot false lets the row take layout params from the
        // RecyclerView without being added to it, because RecyclerView attaches rows itself.
        return LayoutInflater.from(context).inflate(resId, parent, false);
    }
}
