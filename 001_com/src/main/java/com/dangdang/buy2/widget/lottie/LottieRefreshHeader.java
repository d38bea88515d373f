/*
 * Pull-to-refresh header that drives a Lottie animation from PtrFrameLayout callbacks. While the
 * user pulls, updatePosition scrubs progress from 0 up to 0.231 in proportion to the pull
 * distance; beginRefresh resumes playback from that point, and completeRefresh and detach cancel
 * it, while resetUi rewinds and cancels. resetAnimation rewinds to progress 0 and runs once in the
 * constructor so the header starts on the first frame.
 */
package com.dangdang.buy2.widget.lottie;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.airbnb.lottie.LottieAnimationView;
import com.dangdang.buy2.widget.WidgetResources;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.indicator.PtrIndicator;

public final class LottieRefreshHeader implements PtrUiListener {

    public static ChangeQuickRedirect patchRedirect;
    private LottieAnimationView lottieView;

    public LottieRefreshHeader(Context context, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(WidgetResources.Layout.lottieRefreshHeader, parent);
        lottieView = (LottieAnimationView) view.findViewById(WidgetResources.Id.refreshAnimation);
        resetAnimation();
    }

    @Override
    public void resetUi(PtrFrameLayout frame) {
        if (PatchProxy.proxy(new Object[]{frame}, this, patchRedirect, false, 22556, new Class[]{PtrFrameLayout.class}, Void.TYPE).isSupported) {
            return;
        }
        resetAnimation();
    }

    @Override
    public void prepareRefresh(PtrFrameLayout frame) {
        if (PatchProxy.proxy(new Object[]{frame}, this, patchRedirect, false, 22557, new Class[]{PtrFrameLayout.class}, Void.TYPE).isSupported) {
            return;
        }
        // Only in pull-to-refresh mode is the animation rewound and paused here; otherwise the
        // progress set by updatePosition is kept.
        if (frame.isPullToRefresh()) {
            lottieView.setProgress(0.0f);
            if (lottieView.isAnimating()) {
                lottieView.pauseAnimation();
            }
        }
    }

    @Override
    public void beginRefresh(PtrFrameLayout frame) {
        if (PatchProxy.proxy(new Object[]{frame}, this, patchRedirect, false, 22558, new Class[]{PtrFrameLayout.class}, Void.TYPE).isSupported) {
            return;
        }
        // The isAnimating() check keeps resumeAnimation() from being called again while it runs.
        if (!lottieView.isAnimating()) {
            lottieView.resumeAnimation();
        }
    }

    @Override
    public void completeRefresh(PtrFrameLayout frame) {
        if (PatchProxy.proxy(new Object[]{frame}, this, patchRedirect, false, 22559, new Class[]{PtrFrameLayout.class}, Void.TYPE).isSupported) {
            return;
        }
        // Cancel stops playback without rewinding; the rewind to 0 happens in resetAnimation,
        // reached through resetUi.
        lottieView.cancelAnimation();
    }

    @Override
    public void updatePosition(PtrFrameLayout frame, boolean isUnderTouch, byte status, PtrIndicator ptrIndicator) {
        if (PatchProxy.proxy(new Object[]{frame, new Byte(isUnderTouch ? (byte) 1 : (byte) 0), new Byte(status), ptrIndicator}, this,
                patchRedirect, false, 22560, new Class[]{PtrFrameLayout.class, Boolean.TYPE, Byte.TYPE, PtrIndicator.class}, Void.TYPE).isSupported) {
            return;
        }
        // Example: offset 200 and position 100 give 0.231 * 100 / 200 = 0.1155; any position past
        // 200 is clamped by Math.min, so progress never exceeds 0.231. The float factor comes
        // first, so the division runs in float and is not truncated.
        int offsetToRefresh = frame.getOffsetToRefresh();
        int mcurrentPos = ptrIndicator.getCurrentPosY();
        // For any other status the progress is left as it was.
        if (status == 2) {
            // while pulling, the pull distance drives the first part of the animation
            float progress = 0.231f * Math.min(mcurrentPos, offsetToRefresh) / offsetToRefresh;
            lottieView.setProgress(progress);
        }
    }

    @Override
    public void detach() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 22561, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Besides cancelling, detach also removes update listeners, which completeRefresh does
        // not.
        if (lottieView != null) {
            lottieView.cancelAnimation();
            lottieView.removeAllUpdateListeners();
        }
    }

    private void resetAnimation() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 22562, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Progress is set to 0 before cancelling, so the view rests on the first frame.
        lottieView.setProgress(0.0f);
        lottieView.cancelAnimation();
    }
}
