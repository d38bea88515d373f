/*
 * Starts the countdown mission on the topic page once the member-task request returns. A positive
 * countdown shows the mission container and spins secondTownView through one full turn lasting
 * that many seconds. When the turn ends, CMSTopicRotateAnimationListener reports the task as done.
 * A countdown of zero or less hides the container instead.
 */
package com.dangdang.buy2.activities;

import android.view.View;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

import com.dangdang.request.ApiRequest;
import com.dangdang.request.MemberTaskRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CMSTopicRotateCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect patchRedirect;
    final ActivityCMSTopic topic;
    final MemberTaskRequest response;

    CMSTopicRotateCallback(ActivityCMSTopic activityCMSTopic, MemberTaskRequest memberTaskRequest) {
        this.topic = activityCMSTopic;
        this.response = memberTaskRequest;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 1933, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (this.response.countdown > 0) {
            this.topic.missionContainer.setVisibility(View.VISIBLE);
            // Both pivot types are Animation.RELATIVE_TO_SELF, so the view turns around its own
            // horizontal center at three quarters of its height.
            RotateAnimation rotateAnimation = new RotateAnimation(0.0f, 360.0f, 1, 0.5f, 1, 0.75f);
            rotateAnimation.setInterpolator(new LinearInterpolator());
            // The countdown is in seconds and the duration in milliseconds: a countdown of 15
            // gives 15000 ms for the single 0 to 360 degree turn, at a constant speed because of
            // the linear interpolator.
            rotateAnimation.setDuration((long) (this.response.countdown * 1000));
            // Keeps the final angle after the animation ends instead of snapping back to the
            // start.
            rotateAnimation.setFillAfter(true);
            this.topic.secondTownView.startAnimation(rotateAnimation);
            // The listener is attached right after startAnimation; the animation runs on later
            // frames, so its end callback still arrives here.
            rotateAnimation.setAnimationListener(new CMSTopicRotateAnimationListener(this));
            return;
        }
        this.topic.missionContainer.setVisibility(View.GONE);
    }
}
