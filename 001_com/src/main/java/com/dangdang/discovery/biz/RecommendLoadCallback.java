/*
 * Processes the recommendation response for RecommendListActivity. Unless the activity is
 * finishing, it first ends the pull-to-refresh and loading state. On the first good response it
 * shows either the tips or, for the "mom", "college" and "senior" user labels, a timed welcome
 * screen, and it decides whether baby info must load before the adapter is set. It then feeds the
 * products to the adapter and adds a footer the first time products arrive.
 */
package com.dangdang.discovery.biz;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.dangdang.core.log.AppLogger;
import com.dangdang.core.util.DataHelper;
import com.dangdang.core.util.KvStore;
import com.dangdang.discovery.model.RecommendProduct;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.Calendar;

public final class RecommendLoadCallback implements ApiRequest2.RequestCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    final RecommendListActivity activity;
    /**
     * Chosen by whoever starts the request: true appends the products to the adapter, false
     * replaces them.
     */
    final boolean appendMode;

    RecommendLoadCallback(RecommendListActivity recommendlistactivity, boolean flag)
    {
        activity = recommendlistactivity;
        appendMode = flag;
    }

    @Override
    public final void callBack()
    {
        // A finishing activity is skipped so that no views are touched while the screen is
        // closing.
        if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30194, new Class[0], Void.TYPE).isSupported || activity.isFinishing())
            return;
        if(activity.refreshFrame != null)
            activity.refreshFrame.refreshComplete();
        if(activity.listAdapter != null)
            activity.listAdapter.setLoading(false);
        // On a failed response the list is still made visible and redrawn with its existing data.
        if(!activity.recommendRequest.checkResponse())
        {
            activity.listView.setVisibility(View.VISIBLE);
            activity.listAdapter.notifyDataSetChanged();
            return;
        }
        // showLoading is cleared at once, so the welcome or tips logic and the first adapter setup
        // run only for the first successful response.
        if(activity.showLoading)
        {
            activity.showLoading = false;
            if(TextUtils.isEmpty(activity.recommendRequest.userLabel) || !activity.recommendRequest.userLabel.equals("mom") && !activity.recommendRequest.userLabel.equals("college") && !activity.recommendRequest.userLabel.equals("senior"))
                activity.showTips();
            else
            {
                // The welcome screen for these user types is shown at most once every seven days
                long l = KvStore.getCommonLong("welcomTime");
                Calendar calendar = Calendar.getInstance();
                calendar.set(Calendar.HOUR_OF_DAY, 0);
                calendar.set(12, 0);
                calendar.set(13, 0);
                calendar.set(14, 0);
                long l1 = calendar.getTimeInMillis();
                // 604800000 ms is 7 × 24 × 3600 × 1000. If the welcome was last shown at a
                // midnight 3 days back, l1 - l is 259200000, below the limit, so the tips show; at
                // 7 or more days back the welcome screen shows again.
                if(l != 0L && l1 - l < 604800000L)
                {
                    activity.showTips();
                } else
                {
                    activity.timeLayout.setVisibility(View.VISIBLE);
                    activity.welcomeLayout.setVisibility(View.VISIBLE);
                    activity.timeText.setText("04");
                    activity.welcomeLayout.setOnClickListener(activity.jumpClickListener);
                    activity.welcomeImg.setOnClickListener(activity.jumpClickListener);
                    activity.timeLayout.setOnClickListener(activity.jumpClickListener);
                    activity.handler3.postDelayed(activity.hideWelcomeTask, 1000L);
                    // The time is saved as soon as the screen is shown, so the seven-day window
                    // starts from showing, not from closing.
                    KvStore.putCommon("welcomTime", Long.valueOf(l1));
                    if(activity.recommendRequest.userLabel.equals("mom"))
                        activity.welcomeImg.setImageResource(com.dangdang.discovery.R.drawable.xinpin_welcome_mom);
                    else
                    if(activity.recommendRequest.userLabel.equals("college"))
                        activity.welcomeImg.setImageResource(com.dangdang.discovery.R.drawable.xinpin_welcome_daxue);
                    else
                    if(activity.recommendRequest.userLabel.equals("senior"))
                        activity.welcomeImg.setImageResource(com.dangdang.discovery.R.drawable.xinpin_welcome_zhongxue);
                    activity.requestStartTime = System.currentTimeMillis();
                    AppLogger.logEvent(activity, 1781, 6000, "", "", 0, "model_name=foru_hi");
                }
            }
            // Only logged-in "mom" users go through loadBabyInfo, which leaves setting the adapter
            // to BabyInfoLoadCallback; every other case sets it here.
            if(TextUtils.isEmpty(activity.recommendRequest.userLabel) || !activity.recommendRequest.userLabel.equals("mom"))
            {
                activity.listView.setAdapter(activity.listAdapter);
            } else
            {
                boolean flag = DataHelper.isUserLoggedIn(activity.appContext);
                if(flag)
                    activity.loadBabyInfo();
                else
                    activity.listView.setAdapter(activity.listAdapter);
            }
        }
        activity.listView.setVisibility(View.VISIBLE);
        activity.listAdapter.setRequestId(activity.recommendRequest.requestId);
        ArrayList<RecommendProduct> arraylist;
        arraylist = activity.recommendRequest.getRecommendProducts();
        if(arraylist != null && !arraylist.isEmpty())
        {
            // The footer is added once; later pages find it already present.
            if(activity.listView.getFooterViewsCount() == 0)
            {
                View view = LayoutInflater.from(activity.appContext).inflate(com.dangdang.discovery.R.layout.item_recommend_list_footer, null);
                activity.listView.addFooterView(view);
            }
            if(appendMode)
                activity.listAdapter.addProducts(arraylist);
            else
                activity.listAdapter.setProducts(arraylist);
        } else
        {
            // With no products the adapter keeps its data and is only redrawn, even in replace
            // mode.
            activity.listAdapter.notifyDataSetChanged();
        }
    }
}
