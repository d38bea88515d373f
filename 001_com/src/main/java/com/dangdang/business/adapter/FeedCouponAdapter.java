/*
 * Coupon adapter for a feed floor, built on SuperAdapter. FeedCouponLayoutProvider, created with
 * this adapter, supplies the view types. onBind either gives a type-0 row a click listener that
 * opens the coupon link, or fills a type-1 coupon card and attaches FeedCouponClickListener2.
 * floorTag, set through setFloorTag, is read by FeedCouponClickListener when it logs a click.
 */
package com.dangdang.business.adapter;

import android.content.Context;
import android.view.View;

import com.dangdang.business.R;
import com.dangdang.model.MyCoupon;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import org.byteam.superadapter.IMulItemViewType;
import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

/**
 * feedCouponAdapter
 */
public class FeedCouponAdapter extends SuperAdapter {
    /**
     * The Change redirect.
     */
    public static ChangeQuickRedirect changeRedirect;
    /**
     * floor标注
     */
    String floorTag;

    /**
     * Instantiates a new Feed coupon adapter.
     *
     * @param context the context
     */
    public FeedCouponAdapter(Context context) {
        super(context, null, null);
    }

    public final void setFloorTag(String str) {
        floorTag = str;
    }

    @Override
    public IMulItemViewType<MyCoupon> offerMultiItemViewType() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeRedirect, false, 1233,
                new Class[0], IMulItemViewType.class);
        if (proxy.isSupported) {
            return (IMulItemViewType) proxy.result;
        }
        return new FeedCouponLayoutProvider(this);
    }

    @Override
    public void onBind(Object holderObject, int viewType, int position, Object data) {
        SuperViewHolder holder = (SuperViewHolder) holderObject;
        MyCoupon coupon = (MyCoupon) data;
        // Binding runs only when no Robust patch takes the call. View types other than 0 and 1 are
        // left untouched.
        if (!PatchProxy.proxy(new Object[]{holder, Integer.valueOf(viewType), Integer.valueOf(position), coupon}, this, changeRedirect, false, 1232, new Class[]{SuperViewHolder.class, Integer.TYPE, Integer.TYPE, MyCoupon.class}, Void.TYPE).isSupported) {
            switch (viewType) {
                case 0:
                    // Type-0 rows get no coupon text here, only a click listener that holds the
                    // coupon.
                    holder.itemView.setOnClickListener(new FeedCouponClickListener(this, coupon));
                    break;
                case 1:
                    holder.setText(R.id.coupon_value_tv, coupon.face_value);
                    holder.setText(R.id.coupon_use_scope_desc_tv, coupon.use_channel);
                    holder.setText(R.id.coupon_desc_tv, coupon.remark);
                    View itemLayout = holder.getView(R.id.item_layout);
                    // Claimed coupons (haveGet) are drawn at 75% opacity on the
                    // feedlist_coupon_get_not background. Others are reset to full opacity and the
                    // feedlist_coupon_get_can background, since holders are reused.
                    if (coupon.haveGet) {
                        holder.itemView.setAlpha(0.75f);
                        itemLayout.setBackgroundResource(R.drawable.feedlist_coupon_get_not);
                    } else {
                        holder.itemView.setAlpha(1.0f);
                        itemLayout.setBackgroundResource(R.drawable.feedlist_coupon_get_can);
                    }
                    holder.itemView.setOnClickListener(new FeedCouponClickListener2(this, coupon, holder));
                    break;
            }
        }
    }
}
