/*
 * Animation listener that hides one TextView of a WelfareUpScrollColumnView once its animation
 * ends; start and repeat events are ignored.
 */
package com.dangdang.buy2.widget;

import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class HideAnimationListener implements Animation.AnimationListener {
    public static ChangeQuickRedirect patchRedirect;
    final WelfareUpScrollColumnView columnView;
    final TextView textView;

    /**
     * Each listener is bound to one text view, so the view being animated out must be the one
     * passed here.
     */
    HideAnimationListener(WelfareUpScrollColumnView welfareUpScrollColumnView, TextView textView) {
        this.columnView = welfareUpScrollColumnView;
        this.textView = textView;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        // Hiding waits on the patch check, so a patch handling the call leaves the text view
        // visible.
        if (!PatchProxy.proxy(new Object[]{animation}, this, patchRedirect, false, 26153, new Class[]{Animation.class}, Void.TYPE).isSupported) {
            // The view leaves the layout only after its animation finishes.
            this.textView.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }
}
