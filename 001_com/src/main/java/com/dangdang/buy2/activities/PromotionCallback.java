/*
 * Applies the promotion detail reply to CollectionActivity and sets up the page header. On a valid
 * reply the promotion tips are copied onto activity fields that other callbacks read, such as
 * isSortChanged, targetPrice and the dialog texts. A live promotion then shows either the banner
 * image or the countdown and rules area with its name and dates, and with refresh true it goes on
 * to request the product list. An expired promotion shows the expired error layout instead, and an
 * invalid reply shows the server error layout.
 */
package com.dangdang.buy2.activities;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import com.dangdang.buy2.R;
import com.dangdang.model.PromotionTips;
import com.dangdang.request.ApiRequest2;
import com.dangdang.request.PromotionDetailRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 促销回调内部类.
 */
public final class PromotionCallback implements ApiRequest2.RequestCallback {
public static ChangeQuickRedirect patchRedirect;
final PromotionDetailRequest response;
/**
 * When true, a valid live promotion is followed by a product list request.
 */
final boolean refresh;
final CollectionActivity activity;
PromotionCallback(CollectionActivity activity, PromotionDetailRequest response, boolean refresh) {
    this.activity = activity;
    this.response = response;
    this.refresh = refresh;
}
@Override
public final void callBack() {
    if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 3840, new Class[0], Void.TYPE).isSupported) {
        return;
    }
    if (activity.isFinishing()) {
        return;
    }
    if (response.checkResponseAndShowMsg(activity.mContext)) {
        PromotionTips promotionTips = response.promotionTips;
        // Example: a cart_total_count of 3 shows "已凑单(3)" with the view enabled, while 0 shows
        // "已凑单(0)" and disables it.
        activity.addOnItemTv.setText("已凑单(" + promotionTips.cart_total_count + ")");
        if (promotionTips.cart_total_count == 0) {
            activity.addOnItemTv.setEnabled(false);
        } else {
            activity.addOnItemTv.setEnabled(true);
        }
        // isCartDisplay equal to 1 turns on the cart-display layout that ProductListCallback2
        // applies.
        activity.isSortChanged = 1 == response.isCartDisplay;
        activity.promotionType = promotionTips.promotion_type;
        // isTimeSale is true only for promotion type 102.
        activity.isTimeSale = activity.promotionType == 102;
        activity.promoName = promotionTips.word;
        activity.activityDateText = promotionTips.activity_date;
        activity.cartProducts = promotionTips.cart_product_list;
        // promotionRule is read here without a null check, so a valid reply must carry a non-null
        // rule.
        activity.ruleSteps = promotionTips.promotionRule.step_info;
        activity.promotionRule = promotionTips.promotionRule;
        activity.bannerLink = promotionTips.banner_link;
        activity.checkedPrice = promotionTips.checkedPrice;
        activity.targetPrice = promotionTips.targetPrice;

        activity.dialogContent = promotionTips.description;
        activity.dialogTitle = promotionTips.descriptionTitle;
        activity.dialogSureText = promotionTips.descriptionFloor;

        // An is_expired value of 0 means the promotion is live; any other value goes to the
        // expired branch.
        if (promotionTips.is_expired == 0) {
            activity.normalTitleLayout.setVisibility(View.GONE);
            String bannerImage = promotionTips.banner_image;
            // A banner image takes over the whole header, so the tips row is hidden.
            if (!TextUtils.isEmpty(bannerImage)) {
                activity.promotionBannerView.setVisibility(View.VISIBLE);
                activity.promotionTipsSpace.setVisibility(View.GONE);
                CollectionActivity.showBanner(activity, bannerImage);
            } else {
                activity.promotionBannerView.setVisibility(View.GONE);
                // A promotion that is not a time sale starts the countdown; a time sale shows the
                // rules tip directly.
                if (!activity.isTimeSale) {
                    CollectionActivity.startCountdown(activity, promotionTips);
                } else {
                    activity.rulesTipView.setVisibility(View.VISIBLE);
                }
                if (!TextUtils.isEmpty(activity.promoName)) {
                    activity.promoWordTv.setText(activity.promoName);
                }
                if (!TextUtils.isEmpty(activity.activityDateText)) {
                    activity.promoTimeTv.setText("活动时间：" + activity.activityDateText);
                }
                // The tips row is shown only when both the name and the dates are present,
                // although either one alone still updates its own text view.
                if (!TextUtils.isEmpty(activity.promoName) && !TextUtils.isEmpty(activity.activityDateText)) {
                    activity.promotionTipsSpace.setVisibility(View.VISIBLE);
                } else {
                    activity.promotionTipsSpace.setVisibility(View.GONE);
                }
            }
            // The product list is requested only after the promotion is confirmed to be live,
            // passing false.
            if (refresh) {
                CollectionActivity.requestProductList(activity, false);
            }
        } else {
            activity.normalTitleLayout.setVisibility(View.VISIBLE);
            activity.visibleErrorLayout(R.string.promotion_expired, R.drawable.promotion_time_out, false, true);
            // back_to_main must exist in the current layout; otherwise findViewById returns null
            // and setText throws NullPointerException.
            Button btn = (Button) activity.findViewById(R.id.back_to_main);
            btn.setText("去逛逛");
        }
    } else {
        // A failed reply still restores the normal title bar, so the page keeps a header above the
        // server error.
        activity.normalTitleLayout.setVisibility(View.VISIBLE);
        activity.visibleErrorLayout(R.string.server_unable, R.drawable.promotion_time_out);
    }
}
}
