package com.dangdang.buy2.coupon.view.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.dangdang.adapter.vh.NormalVH;
import com.dangdang.buy2.R;
import com.dangdang.buy2.coupon.model.CouponActivityInfo;
import com.dangdang.buy2.coupon.model.CouponBaseData;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Banner for a coupon pool: an image plus optional pool and rule labels. poolItem holds the last
 * activity info bound here.
 */
public class CouponPoolBannerVH extends NormalVH {
    public static ChangeQuickRedirect patchRedirect;
    CouponActivityInfo poolItem;
    private ImageView bannerView;
    private EasyTextView ruleView;
    private EasyTextView poolView;

    @Override
    public final void bindData(Object obj) {
        CouponBaseData couponBaseData = (CouponBaseData) obj;
        // Only CouponActivityInfo is bound. Other CouponBaseData types leave every view as it was.
        if (!PatchProxy.proxy(new Object[]{couponBaseData}, this, patchRedirect, false, 12102, new Class[]{CouponBaseData.class}, Void.TYPE).isSupported && (couponBaseData instanceof CouponActivityInfo)) {
            CouponActivityInfo couponActivityInfo = (CouponActivityInfo) couponBaseData;
            // A second patch proxy check guards the typed bind, and either check can replace the
            // body.
            if (!PatchProxy.proxy(new Object[]{couponActivityInfo}, this, patchRedirect, false, 12103, new Class[]{CouponActivityInfo.class}, Void.TYPE).isSupported) {
                this.poolItem = couponActivityInfo;
                // Empty text makes the label GONE (8), so it takes no space. Shown labels get a
                // leading space before their text.
                if (!CommonUtils.isEmpty(couponActivityInfo.poolText)) {
                    this.poolView.a(" " + couponActivityInfo.poolText);
                    this.poolView.setVisibility(0);
                } else {
                    this.poolView.setVisibility(8);
                }
                if (!CommonUtils.isEmpty(couponActivityInfo.ruleText)) {
                    this.ruleView.a(" " + couponActivityInfo.ruleText);
                    this.ruleView.setVisibility(0);
                } else {
                    this.ruleView.setVisibility(8);
                }
                // The image loads whether or not the labels are shown.
                ImageLoader.getInstance().load(getContext(), couponActivityInfo.imageUrl, this.bannerView);
            }
        }
    }

    public CouponPoolBannerVH(Context context, @NonNull View view) {
        super(context, view);
        this.bannerView = (ImageView) view.findViewById(R.id.banner_iv);
        this.ruleView = (EasyTextView) view.findViewById(R.id.coupon_pool_rule_tv);
        this.poolView = (EasyTextView) view.findViewById(R.id.my_coupon_pool_tv);
        // The listeners are attached once and receive this holder rather than an item, so
        // rebinding needs no new listeners.
        this.poolView.setOnClickListener(new BannerLinkClickListener(this));
        this.ruleView.setOnClickListener(new BannerTargetClickListener(this));
        this.bannerView.setOnClickListener(new BannerActionClickListener(this));
    }
}
