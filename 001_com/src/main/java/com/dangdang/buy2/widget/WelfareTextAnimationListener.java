/*
 * Animation listener that hides a given text view once its animation ends.
 */
package com.dangdang.buy2.widget;

import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class WelfareTextAnimationListener implements Animation.AnimationListener {

    public static ChangeQuickRedirect patchRedirect;
    final WelfareUpScrollColumnView welfareView;
    final TextView textView;

    WelfareTextAnimationListener(WelfareUpScrollColumnView welfareView, TextView textView) {
        this.welfareView = welfareView;
        this.textView = textView;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        if (PatchProxy.proxy(new Object[]{animation}, this, patchRedirect, false, 22181, new Class[]{Animation.class}, Void.TYPE).isSupported) {
            return;
        }
        // When textView is wordView, the next WelfareScrollHandler message sees it as not visible
        // and calls showWord with the two views in the other order.
        textView.setVisibility(View.GONE);
    }
}
