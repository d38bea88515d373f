/*
 * Applies a finished recommendation request to the home recommendation activity. It stops the
 * pull-to-refresh indicator. On a good, non-empty response it replaces the adapter's items, shows
 * a timestamped update tip that slides down over 500 ms, and schedules the activity's hideTipTask
 * two seconds later to slide the tip back up.
 */
package com.dangdang.buy2.recommend.activity;

import android.animation.ObjectAnimator;
import android.view.View;

import com.dangdang.buy2.recommend.request.ProductRecommendRequest;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 首页推荐页面数据回调
 */
public final class RecommendDataCallback implements ApiRequest2.RequestCallback {

    final ActivityIndexRecommend activity;

    final ProductRecommendRequest result;

    public static ChangeQuickRedirect changeRedirect;

    RecommendDataCallback(ActivityIndexRecommend activity, ProductRecommendRequest result) {
        this.activity = activity;
        this.result = result;
    }

    @Override
    public final void callBack() {
        if(PatchProxy.proxy(new Object[0], this, changeRedirect, false, 21976, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // A callback that arrives while the activity is finishing changes nothing, not even the
        // refresh indicator.
        if (activity.isFinishing()) {
            return;
        }
        activity.refreshLayout.refreshComplete();
        // On failure or an empty list the old items stay. The adapter is cleared in place, so other
        // holders of it see the new items.
        if (result.checkResponse() && !result.items.isEmpty()) {
            activity.adapter.clear();
            activity.adapter.addAll(result.items);
            // The pattern uses the default locale and time zone; a response at 14:05 prefixes the
            // tip with 14:05.
            SimpleDateFormat formatter = new SimpleDateFormat("HH:mm");
            activity.tipView.setText(formatter.format(new Date(System.currentTimeMillis())) + "您有以下更新，快来看呦~");
            activity.tipView.setVisibility(View.VISIBLE);
            // Starts with the view's top edge at the parent's top and settles at its laid-out
            // position, the reverse of the slide in HideBannerRunnable.
            ObjectAnimator animator = ObjectAnimator.ofFloat(activity.tipView, "translationY", -activity.tipView.getTop(), 0);
            animator.setDuration(500).start();
            activity.handler.postDelayed(activity.hideTipTask, 2000L); // 2秒后自动隐藏
        }
    }
}
