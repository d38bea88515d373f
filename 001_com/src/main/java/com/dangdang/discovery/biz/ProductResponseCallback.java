/*
 * Handles each product response for RecommendListActivity. It first ends the pull-to-refresh
 * state. On the first successful response, while showLoading is still true, it chooses between a
 * weekly full-screen welcome for the mom, college and senior user types and the tips view, then
 * either starts the account load for logged-in mom users or binds the adapter. On every successful
 * response it passes page data and products to the adapter, replacing or appending according to
 * the append flag fixed at construction. A failed response only reveals the list and redraws it.
 */
package com.dangdang.discovery.biz;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.dangdang.discovery.R;
import com.dangdang.discovery.model.RecommendProduct;
import com.dangdang.core.utils.AppPreferences;
import com.dangdang.core.utils.CommonPrefs;
import com.dangdang.core.log.DebugLog;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.Calendar;

public final class ProductResponseCallback implements ApiRequest.RequestCallback2 {

    public static ChangeQuickRedirect patchRedirect;

    final RecommendListActivity activity;
    /**
     * When true, the new page is added after the existing products; when false, it replaces them,
     * as for a refresh.
     */
    final boolean append;

    ProductResponseCallback(RecommendListActivity activity, boolean append) {
        this.activity = activity;
        this.append = append;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[]{}, this,
                patchRedirect, false, 25950, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        // A response that arrives after the activity has started finishing is dropped before any
        // view is touched.
        if (activity.isFinishing()) {
            return;
        }
        // Refresh state is cleared before the response is checked, so the spinner also stops after
        // a failed request.
        if (activity.refreshLayout != null) {
            activity.refreshLayout.refreshComplete();
        }
        if (activity.adapter != null) {
            activity.adapter.setRefreshing(false);
        }
        if (activity.productRequest.checkResponse()) {

            // showLoading is cleared at once, so the welcome, tips and adapter binding below
            // happen only for the first successful response. Later pages and refreshes skip
            // straight to the product update.
            if (activity.showLoading) {
                activity.showLoading = false;
                // The isEmpty check keeps the equals calls off a null userType. Any type other
                // than the three falls to showTips.
                if (!TextUtils.isEmpty(activity.productRequest.userType) && (
                        activity.productRequest.userType.equals("mom") || activity.productRequest.userType.equals("college") || activity.productRequest.userType.equals("senior"))) {
                    if (activity.prefs == null) {
                        activity.prefs = CommonPrefs.getInstance(activity.appContext);
                    }
                    long lastcheck = activity.prefs.getLong(
                            "welcomTime");
                    // 判断是否在一周内
                    Calendar calendar = Calendar.getInstance();
                    calendar.set(Calendar.HOUR_OF_DAY, 0);
                    calendar.set(Calendar.MINUTE, 0);
                    calendar.set(Calendar.SECOND, 0);
                    calendar.set(Calendar.MILLISECOND, 0);

                    long currentMillis = calendar.getTimeInMillis();

                    // 604800000 ms is seven days (7 × 24 × 3600 × 1000), and both values are
                    // midnights. For example, with the welcome last shown at midnight M, a visit
                    // at M + 6 days gives 518400000, which is below the limit, so tips show
                    // instead.
                    if (lastcheck == 0 || currentMillis - lastcheck
                            >= 604800000L) {
                        // 全屏显示
                        activity.welcomeOverlay.setVisibility(View.VISIBLE);
                        activity.welcomeLayout.setVisibility(View.VISIBLE);
                        activity.firstTextView.setText("04");
                        // Overlay, layout and image all share skipClickListener, so a tap anywhere
                        // on the welcome screen reaches it.
                        activity.welcomeLayout
                                .setOnClickListener(
                                        activity.skipClickListener);
                        activity.welcomeImage
                                .setOnClickListener(
                                        activity.skipClickListener);
                        activity.welcomeOverlay
                                .setOnClickListener(
                                        activity.skipClickListener);
                        // 设置定时器
                        activity.handler5
                                .postDelayed(
                                        activity.hideWelcomeTask,
                                        1000);
                        // 存储当前日期
                        activity.prefs.put(
                                "welcomTime", currentMillis);

                        // 根据类型设置图片
                        if (activity.productRequest
                                .userType.equals("mom")) {
                            // userType is known here to be mom, college or senior, so exactly one
                            // of these three images is set.
                            activity.welcomeImage
                                    .setImageResource(
                                            R.drawable.dd_baby_img);
                        } else if (activity.productRequest
                                .userType.equals("college")) {
                            activity.welcomeImage
                                    .setImageResource(
                                            R.drawable.dd_stu_img);
                        } else if (activity.productRequest
                                .userType.equals("senior")) {
                            activity.welcomeImage
                                    .setImageResource(
                                            R.drawable.dd_man_img);
                        }
                        // 开启计时器
                        activity.startMillis = System.currentTimeMillis();
                        DebugLog.logEventDetailed(activity, 1781, 6000, "", "", 0,
                                "model_name=foru_hi");


                    } else {
                        activity.showTips();
                    }
                } else {
                    activity.showTips();
                }

                // 妈妈版其余情况增加一条宝宝召回横幅
                if (!TextUtils.isEmpty(activity.productRequest.userType) && activity.productRequest.userType.equals("mom")) {
                    // For logged-in mom users the adapter is not bound here; binding is left to
                    // the loadAccountInfo path.
                    if (AppPreferences.isUserLoggedIn(activity.appContext)) {
                        activity.loadAccountInfo();
                    } else {
                        activity.recommendList
                                .setAdapter(activity.adapter);
                    }
                } else {
                    activity.recommendList
                            .setAdapter(activity.adapter);
                }
            }

            // Everything from here runs for every successful response, first or not.
            activity.recommendList.setVisibility(View.VISIBLE);
            activity.adapter
                    .setPageData(activity.productRequest.pageData);
            ArrayList<RecommendProduct> productList = activity.productRequest
                    .getProducts();
            // A null or empty page leaves the existing products in place and only redraws; no
            // footer is added.
            if (productList == null || productList.isEmpty()) {
                activity.adapter.notifyDataSetChanged();
            } else {
                // The footer is added once, on the first non-empty page, and then kept for later
                // pages.
                if (activity.recommendList.getFooterViewsCount() == 0) {
                    View view = LayoutInflater.from(activity.appContext)
                            .inflate(R.layout.view_footer, null);
                    activity.recommendList.addFooterView(view);
                }
                if (append) {
                    activity.adapter.appendProducts(productList);

                } else {
                    activity.adapter.setProducts(productList);
                }
            }
        } else {
            // A failed response keeps the adapter's current products and only makes the list
            // visible and redraws it.
            activity.recommendList.setVisibility(View.VISIBLE);
            activity.adapter.notifyDataSetChanged();
        }
    }
}
