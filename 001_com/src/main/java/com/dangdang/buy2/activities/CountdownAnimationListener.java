/*
 * Listens to the countdown rotation started by CMSTopicCountdownCallback and acts only when it
 * ends. It asks the topic to report the task complete with true and "1", then hides the mission
 * container. Start and repeat events are ignored.
 */
package com.dangdang.buy2.activities;

import android.view.View;
import android.view.animation.Animation;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 *动画监听
 * 
 */
public final class CountdownAnimationListener implements Animation.AnimationListener {

	public static ChangeQuickRedirect patchRedirect;
	
	final CMSTopicCountdownCallback owner;

	CountdownAnimationListener(CMSTopicCountdownCallback owner) {
		this.owner = owner;
	}

	@Override
	public final void onAnimationStart(Animation animation) {

	}

	@Override
	public final void onAnimationRepeat(Animation animation) {
	}

	@Override
	public final void onAnimationEnd(Animation animation) {
		if (PatchProxy.proxy(new Object[]{animation}, this, patchRedirect, false, 3058, new Class[]{android.view.animation.Animation.class}, Void.TYPE).isSupported) {
			return;
		}
		// The report is sent before the container is hidden, and both happen only once the full
		// turn has played.
		this.owner.topic.requestTaskComplete(true, "1");
		this.owner.topic.missionContainer.setVisibility(View.GONE);
	}

}
