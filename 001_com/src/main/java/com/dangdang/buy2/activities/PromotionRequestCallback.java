/*
 * Handles the promotion-detail reply that sets up the collection page. On a valid reply it stores
 * the promotion's cart count, type, name, time, cart products, rules and banner link on the
 * activity; an active promotion then shows either a banner or the promotion tips and triggers the
 * first product request, while an expired one shows an expired error page. An invalid reply shows
 * a server error page with the title bar.
 */
package com.dangdang.buy2.activities;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import com.dangdang.buy2.R;
import com.dangdang.model.PromotionTips;
import com.dangdang.request.ApiRequest;
import com.dangdang.request.PromotionDetailRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class PromotionRequestCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect patchRedirect;
    final CollectionActivity activity;
    final PromotionDetailRequest response;

    PromotionRequestCallback(CollectionActivity activity, PromotionDetailRequest response) {
        this.activity = activity;
        this.response = response;
    }


    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 2711, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        if (response.checkResponseAndShowMsg(activity)) {
            PromotionTips tips = response.promotionTips;
            // The button label embeds the cart count, so a count of 3 gives "已凑单(3)"; a count of 0
            // also disables the button.
            activity.addOnItemButton.setText(new StringBuilder("已凑单(").append(tips.cart_total_count).append(")").toString());

            if (tips.cart_total_count == 0) {
                activity.addOnItemButton.setEnabled(false);
            } else {
                activity.addOnItemButton.setEnabled(true);
            }

            // pendingFlag is true only when isCartDisplay equals 1; the product callback later
            // uses it to choose which cart bar to show.
            activity.pendingFlag = 1 == response.isCartDisplay;
            activity.promotionType = tips.promotion_type;
            // 活动类型为102时不显示促销提示
            activity.timeSale = (activity.promotionType == 102);
            activity.promoName = tips.word;
            activity.activityTime = tips.activity_date;
            activity.cartProducts = tips.cart_product_list;

            activity.stepInfoList = tips.promotionRule.step_info;
            activity.promotionRule = tips.promotionRule;

            activity.bannerTarget = tips.banner_link;

            // is_expired 0 is the active case; any other value goes to the expired page.
            if (tips.is_expired == 0) {
                activity.titleLayout.setVisibility(View.GONE);
               String banner = tips.banner_image;
                // A banner image takes the place of the text tips; without it the tips space is
                // hidden for time sales, and the radio buttons are built only for other promotion
                // types.
                if (!TextUtils.isEmpty(banner)) {
                    activity.bannerView.setVisibility(View.VISIBLE);
                    activity.promotionTipsSpace.setVisibility(View.GONE);
                    activity.initBannerView(banner);
                } else {
                    activity.bannerView.setVisibility(View.GONE);
                    activity.promotionTipsSpace.setVisibility(activity.timeSale?View.GONE:View.VISIBLE);
                    if(!activity.timeSale) {
                        activity.initPromotionRadioButton(tips);
                    }
                    if(!TextUtils.isEmpty(activity.promoName)) {
                        activity.promoWordTv.setText(activity.promoName);
                    }
                    if(!TextUtils.isEmpty(activity.activityTime)) {
                        activity.promoTimeTv.setText((new StringBuilder()).append("活动时间：").append(activity.activityTime).toString());
                    }
                }

                // Products are requested as a fresh load only after the promotion fields above are
                // stored.
                activity.requestProducts(false);
            } else {
                activity.titleLayout.setVisibility(View.VISIBLE);
                activity.visibleErrorLayout(R.string.promotion_expired, R.drawable.promotion_time_out, false, true);
                Button backBtn = (Button)activity.findViewById(R.id.back_to_main);
                backBtn.setText("去逛逛");
            }
        } else {
            activity.titleLayout.setVisibility(View.VISIBLE);
            activity.visibleErrorLayout(R.string.server_unable, R.drawable.promotion_time_out);
        }
    }
}
