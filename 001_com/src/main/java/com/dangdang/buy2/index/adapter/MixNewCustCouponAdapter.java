/*
 * Shows new-customer coupons in a RecyclerView, with NormalAdapter supplying the items through
 * getItem. onCreateViewHolder inflates one coupon cell and sizes its height from the screen width.
 * onBindViewHolder casts the item at the position to MyCoupon and writes its value, description
 * and minimum-use text. The source string from setSource is read at bind time and handed to each
 * row's click listener, so it has to be set before rows bind to reach those listeners. Both
 * adapter callbacks first ask PatchProxy whether a patch handles the call, and they skip their own
 * body when one does.
 */
package com.dangdang.buy2.index.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.adapter.NormalAdapter;
import com.dangdang.buy2.R;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.model.MyCoupon;
import com.dangdang.utils.PriceFormatter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class MixNewCustCouponAdapter extends NormalAdapter {
    /**
     * Hook passed to every PatchProxy.proxy call made by this adapter; the view holder has its own
     * hook.
     */
    public static ChangeQuickRedirect changeRedirect;
    private final Context context;
    /**
     * Stays null until setSource is called, and is copied into each row's click listener when the
     * row binds.
     */
    private String source;

    static class CouponVH extends RecyclerView.ViewHolder {
        public static ChangeQuickRedirect changeRedirect;
        View actionView;
        TextView descView;
        TextView minUseView;
        TextView valueView;

        public CouponVH(@NonNull View itemView) {
            super(itemView);
            this.valueView = (TextView) itemView.findViewById(R.id.value_tv);
            this.descView = (TextView) itemView.findViewById(R.id.desc_tv);
            this.minUseView = (TextView) itemView.findViewById(R.id.min_use_value_tv);
            this.actionView = itemView.findViewById(R.id.action_tv);
            // Item height keeps a 107:375 ratio to the screen width
            ViewGroup.LayoutParams lp = itemView.getLayoutParams();
            // Multiplying before dividing keeps precision under integer math. For example, a
            // 1080-pixel-wide screen gives 1080 * 107 / 375 = 308 pixels.
            lp.height = (CommonUtils.getScreenWidth(itemView.getContext()) * 107) / 375;
            itemView.setLayoutParams(lp);
        }
    }

    public MixNewCustCouponAdapter(Context context) {
        this.context = context;
    }

    public final void setSource(String source) {
        this.source = source;
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, viewType}, this, changeRedirect, false, 16006, new Class[]{ViewGroup.class, Integer.TYPE}, CouponVH.class);
        if (result.isSupported) {
            return (CouponVH) result.result;
        }
        // Passing parent with attachToRoot false gives the item view layout params from the
        // parent. The CouponVH constructor reads and resizes those params, so it needs them to be
        // present.
        return new CouponVH(LayoutInflater.from(this.context).inflate(R.layout.new_cust_coupon_sub_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        CouponVH vh = (CouponVH) holder;
        // The outer proxy call covers the whole bind. The inner call is keyed to CouponVH's own
        // hook, so a patch can replace only the cell filling.
        if (!PatchProxy.proxy(new Object[]{vh, position}, this, changeRedirect, false, 16007, new Class[]{CouponVH.class, Integer.TYPE}, Void.TYPE).isSupported) {
            MyCoupon coupon = (MyCoupon) getItem(position);
            String str = this.source;
            if (!PatchProxy.proxy(new Object[]{coupon, str}, vh, CouponVH.changeRedirect, false, 16008, new Class[]{MyCoupon.class, String.class}, Void.TYPE).isSupported) {
                // Discount coupons and fixed-amount coupons format face_value through different
                // PriceFormatter methods, both with the same 0.59f argument.
                if (coupon.isDiscountType()) {
                    vh.valueView.setText(PriceFormatter.formatDiscount(coupon.face_value, 0.59f));
                } else {
                    vh.valueView.setText(PriceFormatter.formatYenWithScale(coupon.face_value, 0.59f));
                }
                vh.descView.setText(coupon.source);
                vh.minUseView.setText(coupon.couponMinDiscountDescription);
                // A fresh listener is attached on every bind, so a recycled row never keeps the
                // previous coupon or source.
                vh.actionView.setOnClickListener(new CouponClickListener(vh, coupon, str));
            }
        }
    }
}
