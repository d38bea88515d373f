/*
 * Handles the response to one RecommendRequest for ActivityIndexRecommend: it ends the
 * pull-to-refresh, and on a good, non-empty result replaces the list, shows a timestamped update
 * tip sliding down and schedules HideTipTask two seconds later.
 */
package com.dangdang.buy2.recommend.activity;

import android.animation.ObjectAnimator;
import android.view.View;

import com.dangdang.buy2.recommend.request.RecommendRequest;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.text.SimpleDateFormat;
import java.util.Date;

public final class RecommendLoadCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect patchRedirect;

    RecommendLoadCallback(ActivityIndexRecommend activity, RecommendRequest request) {
        this.activity = activity;
        this.request = request;
    }

    final ActivityIndexRecommend activity;

    final RecommendRequest request;

    /** @see ApiRequest.RequestCallback2#callBack() */
    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[]{}, this, patchRedirect, false, 18638, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }

        // Validate the activity first.
        if (this.activity.isFinishing()) {
            return;
        }
        // Closed before the response check, so the header stops spinning on a failed or empty
        // response too.
        this.activity.refreshLayout.refreshComplete();
        if (this.request.checkResponse()) {
            // An empty result keeps the current list and shows no tip.
            if (this.request.items.isEmpty()) {
                return;
            }

            this.activity.adapter.clear();
            this.activity.adapter.addAll(this.request.items);
            SimpleDateFormat format = new SimpleDateFormat("HH:mm");
            // The text starts with the current time, for example "14:05" followed by the update
            // message.
            this.activity.tipView.setText(format.format(new Date(System.currentTimeMillis())) + "您有以下更新，快来看呦~");
            this.activity.tipView.setVisibility(View.VISIBLE);
            ObjectAnimator animator = ObjectAnimator.ofFloat(this.activity.tipView, "translationY", -this.activity.tipView.getTop(), 0f);
            animator.setDuration(500L).start();
            // The 2000 ms delay starts with the 500 ms slide-in, so the tip rests fully shown for
            // about 1.5 s.
            this.activity.handler.postDelayed(this.activity.hideTipTask, 2000L);
        }
    }
}
