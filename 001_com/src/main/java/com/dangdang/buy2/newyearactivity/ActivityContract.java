/*
 * Defines the two-way contract between an activity page screen and its presenter, generic over the
 * item type the list holds. The presenter starts requests and handles clicks. When responses
 * arrive, it pushes results back through the view's callbacks: the loaded item list, the page
 * data, messages, row changes and hiding the loading indicator.
 */
package com.dangdang.buy2.newyearactivity;

import com.dangdang.buy2.newyearactivity.model.ActivityPage;
import com.dangdang.buy2.newyearactivity.model.CouponModule;
import com.dangdang.buy2.newyearactivity.model.FloorHolder;

import java.util.HashMap;
import java.util.List;

public interface ActivityContract {
    /**
     * Callbacks the presenter invokes once a request or user action completes;
     * NewYearActivityPresenter calls them from its response callback objects.
     */
    interface ActivityView<T> {
        void onShowDialog(String title, String message);

        void onItemsLoaded(List<T> items);

        void onMessage(String content, String url);

        void onActivityLoaded(ActivityPage page);

        void onItemRemoved(int position);

        void onItemUpdated(int position, String text);

        void hideLoading();
    }

    /**
     * Positions passed to getItemType, removeItem and notifyItemUpdate index the presenter's own
     * item list.
     */
    interface ActivityPresenter<T> {

        void showMessage(String content, String url);

        void loadSubActivity(FloorHolder holder);

        void loadItemList(FloorHolder holder, int position);

        void loadRecommendFloor(FloorHolder holder, int position);

        void claimCoupons(CouponModule.CouponItem couponName);

        void removeItem(int position);

        void refreshCartItems();

        void refresh();

        HashMap<String, Integer> getCouponCounts();

        int getItemType(int position);

        void handleCouponClick(CouponModule.CouponItem item);

        void loadActivityDetail(FloorHolder holder, int position);

        void notifyItemUpdate(int position, String text);
    }
}
