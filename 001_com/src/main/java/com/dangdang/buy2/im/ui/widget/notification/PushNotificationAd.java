/*
 * Supplies the in-app banner for an incoming push. It keeps the push Intent and builds a
 * PushNotificationView from it on request. It gives that view a fade-and-slide entry animation and
 * reports a fixed 5000 ms duration to the BaseAnimationProvider it extends. It passes itself into
 * the view as the animator, so the view's tap and swipe listeners can later hand it to
 * AnyDoor.dismiss.
 */
package com.dangdang.buy2.im.ui.widget.notification;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;

import com.dangdang.core.anydoor.animation.BaseAnimationProvider;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * 推送消息广告动画提供者
 */
public final class PushNotificationAd extends BaseAnimationProvider {
	public static ChangeQuickRedirect changeQuickRedirect;

	/**
	 * The Intent is only stored here, and its extras are read when createView builds the view, so
	 * it must be non-null and carry the message_push_* keys by then.
	 */
	public PushNotificationAd(Intent intent) {
		this.intent = intent;
	}

	@Override
	public final View createView(Context context, ViewGroup container) {
		// If a patch handles this call, the view it returns is used and none is built here.
		PatchProxyResult result = PatchProxy.proxy(new Object[]{context, container}, this, changeQuickRedirect, false, 13050, new Class[]{Context.class, ViewGroup.class}, View.class);
		if (result.isSupported) {
			return (View) result.result;
		}
		// Each call builds a fresh view from the same stored Intent, with this provider as the
		// view's animator.
		return new PushNotificationView(context, intent, this);
	}

	@Override
	public final Animation createEnterAnimation(View contentView) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{contentView}, this, changeQuickRedirect, false, 13051, new Class[]{View.class}, Animation.class);
		if (result.isSupported) {
			return (Animation) result.result;
		}
		// The view fades from half to full opacity while sliding down from one times its own
		// height above into place. Both run for 400 ms, and only the slide decelerates, because
		// AnimationSet(false) keeps each child's own interpolator.
		AnimationSet set = new AnimationSet(false);
		Animation alphaAnimation = new AlphaAnimation(0.5f, 1.0f);
		set.addAnimation(alphaAnimation);
		// The Y offset runs from -1 to 0 of the view's own height: a 200 px tall banner starts at
		// -200 px and ends at 0.
		Animation translateAnimation = new TranslateAnimation(
				Animation.RELATIVE_TO_SELF, 0,
				Animation.RELATIVE_TO_SELF, 0,
				Animation.RELATIVE_TO_SELF, -1f,
				Animation.RELATIVE_TO_SELF, 0);
		// Fill-after keeps the slide's end position, which is the banner's resting place at offset
		// 0.
		translateAnimation.setFillAfter(true);
		translateAnimation.setInterpolator(new DecelerateInterpolator());
		translateAnimation.setRepeatCount(0);
		set.addAnimation(translateAnimation);
		// Setting the duration on the set pushes it down to both children, neither of which sets
		// its own.
		set.setDuration(400);

		return set;
	}

	@Override
	public final long getDuration() {
		// A fixed 5000 ms, compared with the 400 ms entry animation.
		return 5000;
	}

	/**
	 * Set once in the constructor and read by every createView call.
	 */
	private Intent intent;

}
