/*
 * Posted to the activity's handler by the unread-message callback. It computes both offsets from
 * the header text's and the anchor's current sizes with integer math, applies them through a
 * near-instant animator set, then makes the text visible.
 */
package com.dangdang.discovery.biz.home.activity;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

// 将消息数角标移动到锚点右上方后显示
public final class HeaderAnimationTask implements Runnable {
	public static ChangeQuickRedirect redirectPatch; //热修复补丁入口
	final HeaderTextCallback owner;

    HeaderAnimationTask(HeaderTextCallback owner) {
        this.owner = owner;
    }

	@Override
	public final void run() {
		if (PatchProxy.proxy(new Object[0], this, redirectPatch, false, 26574, new Class[0], Void.TYPE).isSupported)
            return;
        // Example: text width 40, anchor width 30 and text height 24 give |20 - 30| - 4 = 6 px,
        // and translationY below is -24*5/12 = -10 px.
        int distance = Math.abs(
                owner.activity.headerText.getWidth() / 2 - owner.activity.anchorView.getWidth()) 
                - owner.activity.headerText.getHeight()/6;// 字符偏移六分之一高度

        ObjectAnimator animX = ObjectAnimator.ofFloat(owner.activity.headerText, "translationX", distance);
        ObjectAnimator animY = ObjectAnimator
                .ofFloat(owner.activity.headerText, "translationY", -owner.activity.headerText.getHeight() * 5 / 12);
        // A one-millisecond duration makes the move effectively immediate, so the text appears
        // already in place once it is shown.
        animX.setDuration(1);
        animY.setDuration(1);
        AnimatorSet set = new AnimatorSet();
        set.play(animX).with(animY);
        set.start();
        owner.activity.headerText.setVisibility(View.VISIBLE);
	}
}
