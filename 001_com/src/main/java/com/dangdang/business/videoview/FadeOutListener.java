/*
 * Finishes the overlay fade that InteractiveView.UiHandler starts: the alpha animation only
 * changes how the view is drawn, so once it ends this listener hides the target view through
 * ViewUtils.hide.
 */
package com.dangdang.business.videoview;

import android.view.View;
import android.view.animation.Animation;

import com.dangdang.buy2.widget.transition.AnimationAdapter;
import com.dangdang.core.utils.ViewUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class FadeOutListener extends AnimationAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    final InteractiveView owner;
    final View target;

    FadeOutListener(InteractiveView interactiveView, View view) {
        this.owner = interactiveView;
        this.target = view;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        if (!PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 1643, new Class[]{Animation.class}, Void.TYPE).isSupported) {
            // onEnded reads this visibility: when the overlay is not visible there, its alpha is
            // reset to 1 and it is made visible before the next fade.
            ViewUtils.hide(this.target);
        }
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }
}
