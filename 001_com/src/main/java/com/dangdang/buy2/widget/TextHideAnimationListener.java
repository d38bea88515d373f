/*
 * Animation listener that sets a text view to GONE once its animation ends, so the view that has
 * scrolled out no longer shows or takes space. UpScrollHandler checks primaryText's visibility to
 * choose the order of the two views, so this hide step lets the views take turns.
 */
package com.dangdang.buy2.widget;

import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class TextHideAnimationListener implements Animation.AnimationListener {
    public static ChangeQuickRedirect patchRedirect;
    final ItemViewUpScrollColumn column;
    final TextView hidingText;

    TextHideAnimationListener(ItemViewUpScrollColumn column, TextView hidingText) {
        this.column = column;
        this.hidingText = hidingText;
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        if (!PatchProxy.proxy(new Object[]{animation}, this, patchRedirect, false, 25541, new Class[]{Animation.class}, Void.TYPE).isSupported) {
            // Runs only at the end, so the view stays visible for the whole outgoing animation.
            this.hidingText.setVisibility(View.GONE);
        }
    }
}
