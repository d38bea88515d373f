/*
 * Animation listener that hides a given TextView once its animation finishes; the repeat and start
 * callbacks do nothing.
 */
package com.dangdang.buy2.widget;

import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class AnimationEndHideListener implements Animation.AnimationListener {
    public static ChangeQuickRedirect patchRedirect;
    final ItemViewUpScrollColumn column;
    final TextView view;

    AnimationEndHideListener(ItemViewUpScrollColumn column, TextView view) {
        this.column = column;
        this.view = view;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        // When PatchProxy reports the call as supported, the method returns at once and the view
        // keeps whatever visibility it had.
        if (PatchProxy.proxy(new Object[]{animation}, this, AnimationEndHideListener.patchRedirect, false, 21590, new Class[]{Animation.class}, Void.TYPE)
                .isSupported) {
            return;
        }

        // GONE rather than INVISIBLE, so the hidden text also gives up its layout space once the
        // animation ends.
        this.view.setVisibility(View.GONE);
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }
}
