/*
 * Animation listener that handles the end of the fade started by CallResponseCallback by setting
 * the holder's addView to INVISIBLE, reaching it through the callback's holder field. INVISIBLE
 * keeps the view's layout space, so nothing around it shifts. Start and repeat events do nothing.
 */
package com.dangdang.buy2.author.viewholder;

import android.view.View;
import android.view.animation.Animation;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class HideAfterAnimationListener implements Animation.AnimationListener {
    final CallResponseCallback owner;

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }

    HideAfterAnimationListener(CallResponseCallback owner) {
        this.owner = owner;
    }

    public static ChangeQuickRedirect quickRedirect;
    @Override
    public final void onAnimationEnd(Animation animation) {
        if (!PatchProxy.proxy(new Object[]{animation}, this, quickRedirect, false, 8054, new Class[]{Animation.class}, Void.TYPE).isSupported) {
            this.owner.holder.addView.setVisibility(View.INVISIBLE);
        }

    }
}
