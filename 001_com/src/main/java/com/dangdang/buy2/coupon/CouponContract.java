/*
 * Groups the view and presenter interfaces for the coupon screens: the coupon center list, a
 * coupon list with detail, the limited-time coupon icon and the category tabs. The view interfaces
 * only receive results and state changes, while the presenter side takes requests. A presenter
 * gets its view through attachView or setListener before it can report back. CouponTheme supplies
 * the color and drawable resource ids that one coupon style uses.
 */
package com.dangdang.buy2.coupon;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;

import com.dangdang.buy2.coupon.model.ActivityItem;
import com.dangdang.buy2.coupon.model.CouponDetail;
import com.dangdang.buy2.coupon.model.CouponParams;
import com.dangdang.buy2.coupon.model.LimitTimeCouponParam;
import com.dangdang.buy2.coupon.model.ShareTabs;
import com.dangdang.buy2.pintuan.model.GenericHolder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public interface CouponContract {

    interface CouponCenterView {

        void showCoupons(List<ActivityItem> result);

        void showEmpty();

        void hideLoading();

        void showError(int errLevel);

        void showToast(String msg, String type);

        void setRefreshing(boolean refreshing);

    }

    interface CouponCenterPresenter {

        void loadCoupons(Map<String, String> params, boolean isLoadmore);

        void addCoupon(ActivityItem coupon);

        void addCouponWithParams(ActivityItem coupon, CouponParams params);

        void removeCoupon(ActivityItem coupon);

        void refresh();

        void setLoading(boolean loading);

        HashMap<String, Integer> getCouponMap();

        void attachView(CouponCenterView view);

        /**
         * The callback is handed ShareTabs.TabItem values.
         */
        void setCallback(GenericHolder<ShareTabs.TabItem> callback);

        void selectCoupon(ActivityItem coupon);

        CouponTheme findCoupon(String couponId);
    }

    interface CouponListView {
        void setTitle(String title);

        void setModel(CouponDetailView couponDetailView);

        void onRetry();

        void onReset();

        void onLoadStart();

        void onLoadFinish();
    }


    interface CouponDetailView {
        void showDetail(CouponDetail detail);

        void showMessage(String msg);
    }

    /**
     * A page that shows the floating limited-time coupon icon (the product page).
     */
    interface CouponView {
        /** The coupon to show; null when there is none, and the icon is hidden. */
        void onCouponLoaded(CouponDetail detail);

        void showCouponIcon();
    }

    /**
     * Loads the limited-time coupon for a CouponView; detach drops the view when the page goes.
     */
    interface CouponPresenter {
        void requestCoupon(LimitTimeCouponParam param);

        void detach();
    }

    /**
     * Paired with CouponCategoryListener, which receives this view through setListener.
     */
    interface CouponCategoryView {
        void onCategoriesLoaded(ShareTabs tabs);
        void onItemsLoaded(List<ShareTabs.TabItem> items);
        void onItemsAppended(List<ShareTabs.TabItem> items);
        void onPageChanged(int position);
    }

    /**
     * Takes the category screen's user actions: a tab choice, a refresh and loading more.
     */
    interface CouponCategoryListener {
        void setListener(CouponCategoryView view);
        void onCategorySelected(ShareTabs.TabItem item);
        void onRefresh();
        void onLoadMore();
    }

    /**
     * Each color method returns a color resource id and iconRes returns a drawable resource id, as
     * the annotations require; styleId is a plain int with no annotation.
     */
    interface CouponTheme {
        @ColorRes int primaryColor();
        @ColorRes int secondaryColor();
        @ColorRes int backgroundColor();
        @ColorRes int textColor();
        @ColorRes int accentColor();
        @ColorRes int dividerColor();
        @DrawableRes int iconRes();
        int styleId();
    }
}
