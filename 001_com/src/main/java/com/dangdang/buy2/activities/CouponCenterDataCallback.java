/*
 * Fills the coupon center screen when its data request returns. It first clears the error, empty
 * and loading views. On success it stores the center data, appends the categories to the
 * activity's list and binds a pager adapter and tab layout to them. A null or empty category list
 * shows the empty view instead, and a failed response shows the error layout.
 */
package com.dangdang.buy2.activities;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.dangdang.model.CouponCategoryInfo;
import com.dangdang.request.ApiRequest2;
import com.dangdang.request.CouponCenterResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public final class CouponCenterDataCallback implements ApiRequest2.RequestCallback {


    public static ChangeQuickRedirect changeQuickRedirect;
    final CouponCenterActivity activity;
    final CouponCenterResponse response;

    CouponCenterDataCallback(CouponCenterActivity activity, CouponCenterResponse response) {
        this.activity = activity;
        this.response = response;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4035, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (activity.isFinishing()) {
            return;
        }
        // All three state views are reset first, so only the outcome chosen below is left showing.
        activity.dismissErrorLayout();
        activity.emptyView.setVisibility(View.GONE);
        activity.loadingView.setVisibility(View.GONE);
        if (response.checkResponse()) {
            activity.couponCenterData = response.getCenterData();
            List<CouponCategoryInfo> categoryList = response.getCategoryList();
            if (categoryList != null && categoryList.size() > 0) {
                CouponCategoryInfo defaultInfo = categoryList.get(0);
                // A first category whose categoryId is "-1" also gets a selected title with an
                // arrow; for example categories [-1 "All", 12 "Books"] show the title "All", while
                // both still become pager pages.
                if ("-1".equals(defaultInfo.categoryId)) {
                    CouponCenterActivity.access$11200(activity);
                    activity.categoryTitle.setText(defaultInfo.categoryName);
                    activity.categoryTitle.setSelected(true);
                    activity.categoryTitle.setVisibility(View.VISIBLE);
                    activity.categoryArrow.setVisibility(View.VISIBLE);
                }
                activity.categoryList.addAll(categoryList);

                FragmentManager fragmentManager = activity.getSupportFragmentManager();
                CouponCenterActivity.CouponCenterPagerAdapter adapter = activity.new CouponCenterPagerAdapter(fragmentManager, categoryList);
                activity.viewPager.setAdapter(adapter);
                // The adapter is built from the response list itself, and setupWithViewPager takes
                // the tabs from that adapter, so tab i always matches page i.
                activity.tabLayout.setupWithViewPager(activity.viewPager);
            } else {
                activity.emptyView.setVisibility(View.VISIBLE);
            }
        } else {
            activity.visibleErrorLayout();
        }
    }
}
