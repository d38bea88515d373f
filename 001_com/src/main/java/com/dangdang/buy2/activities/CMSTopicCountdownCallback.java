/*
 * Handles a CountdownRequest result for ActivityCMSTopic. A positive countdown in seconds shows
 * the mission container and spins secondTownView through one full turn over that many seconds;
 * zero or less hides the container. CountdownAnimationListener takes over when the turn ends.
 */
package com.dangdang.buy2.activities;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

import com.dangdang.request.CountdownRequest;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 活动倒计时请求的回调监听
 * 
 */
public final class CMSTopicCountdownCallback implements ApiRequest2.RequestCallback {
	public static ChangeQuickRedirect patchRedirect;

	final ActivityCMSTopic topic;
	final CountdownRequest countdown;

	CMSTopicCountdownCallback(ActivityCMSTopic topic, CountdownRequest countdown) {
		this.topic = topic;
		this.countdown = countdown;
	}

	@Override
	public final void callBack() {
		if (PatchProxy.proxy(new Object[0], this, patchRedirect, false,
						3057, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		if (this.countdown.countdown > 0) {
			this.topic.missionContainer.setVisibility(View.VISIBLE);
			// The pivot sits at half the view's width and three quarters of its height, both
			// relative to the view itself.
			RotateAnimation rotateAnimtion = new RotateAnimation(0, 360,
					Animation.RELATIVE_TO_SELF, 0.5f,
					Animation.RELATIVE_TO_SELF, 0.75f);
			LinearInterpolator lir = new LinearInterpolator();
			rotateAnimtion.setInterpolator(lir);
			// Seconds become milliseconds: a countdown of 30 gives a 30000 ms turn, and the linear
			// interpolator keeps the speed constant.
			rotateAnimtion.setDuration(this.countdown.countdown * 1000);
			// 时钟停止在终点的位置，以进度提示。
			rotateAnimtion.setFillAfter(true);
			this.topic.secondTownView.startAnimation(rotateAnimtion);
			// The listener only acts in onAnimationEnd, so attaching it after startAnimation still
			// catches the end.
			rotateAnimtion
					.setAnimationListener(new CountdownAnimationListener(this));
		} else {
			this.topic.missionContainer.setVisibility(View.GONE);
		}
	}

}
