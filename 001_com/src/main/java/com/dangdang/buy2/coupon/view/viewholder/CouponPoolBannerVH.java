/*
 * View holder for a banner row on the coupon pool page. It binds a PoolRuleItem's image and two
 * optional texts, and keeps the item in poolItem. The three click listeners created in the
 * constructor each receive this holder. Each text is shown with a leading space when non-empty and
 * hidden otherwise, and the image URL goes to the image loader as given. bind passes through two
 * patch-proxy checks, one for the generic entry and one for the typed body.
 */
package com.dangdang.buy2.coupon.view.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.dangdang.adapter.vh.NormalVH;
import com.dangdang.buy2.R;
import com.dangdang.buy2.coupon.model.BaseModel;
import com.dangdang.buy2.coupon.model.PoolRuleItem;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CouponPoolBannerVH extends NormalVH<BaseModel> {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Set on each bind of a PoolRuleItem and visible within the package; it keeps its last value
     * when a different BaseModel type is bound.
     */
    PoolRuleItem poolItem;
    private ImageView bannerView;
    private EasyTextView ruleView;
    private EasyTextView poolView;

    @Override
    public final void bind(BaseModel data) {
        
        // Only PoolRuleItem is bound. Other BaseModel types leave every view as it was.
        if (!PatchProxy.proxy(new Object[]{data}, this, patchRedirect, false, 12102, new Class[]{BaseModel.class}, Void.TYPE).isSupported && (data instanceof PoolRuleItem)) {
            PoolRuleItem ruleItem = (PoolRuleItem) data;
            if (!PatchProxy.proxy(new Object[]{ruleItem}, this, patchRedirect, false, 12103, new Class[]{PoolRuleItem.class}, Void.TYPE).isSupported) {
                this.poolItem = ruleItem;
                if (!CommonUtils.isEmpty(ruleItem.poolText)) {
                    // Prefixed with one space, so poolText "abc" displays as " abc"; ruleText
                    // below is treated the same way.
                    this.poolView.setTextContent(" " + ruleItem.poolText);
                    this.poolView.setVisibility(View.VISIBLE);
                } else {
                    // GONE removes the view from layout, so an absent text takes no space.
                    this.poolView.setVisibility(View.GONE);
                }
                if (!CommonUtils.isEmpty(ruleItem.ruleText)) {
                    this.ruleView.setTextContent(" " + ruleItem.ruleText);
                    this.ruleView.setVisibility(View.VISIBLE);
                } else {
                    this.ruleView.setVisibility(View.GONE);
                }
                // The image loads on every bind, even when both texts are hidden.
                ImageLoader.getInstance().load(getContext(), ruleItem.imageUrl, this.bannerView);
            }
        }
    }

    public CouponPoolBannerVH(Context context, @NonNull View view) {
        super(context, view);
        this.bannerView = (ImageView) view.findViewById(R.id.banner_iv);
        this.ruleView = (EasyTextView) view.findViewById(R.id.coupon_pool_rule_tv);
        this.poolView = (EasyTextView) view.findViewById(R.id.my_coupon_pool_tv);
        // The listeners are attached once and receive the holder rather than an item, so they stay
        // attached as the holder is rebound to new data.
        this.poolView.setOnClickListener(new BannerLinkClickListener(this));
        this.ruleView.setOnClickListener(new BannerTargetClickListener(this));
        this.bannerView.setOnClickListener(new BannerActionClickListener(this));
    }
}
