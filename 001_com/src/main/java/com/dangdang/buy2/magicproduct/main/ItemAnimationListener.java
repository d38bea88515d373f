/*
 * Reports to the activity when the loading view's show (mode 0) or hide (mode 1) animation starts.
 * At each end it tags the target view and clears the temporary view container once the activity
 * has set both loadingHidden and tempViewHidden.
 */
package com.dangdang.buy2.magicproduct.main;

import android.view.View;
import android.view.animation.Animation;

import com.dangdang.buy2.widget.animation.AnimationListenerAdapter;
import com.dangdang.core.utils.ViewUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ItemAnimationListener extends AnimationListenerAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    final MagicProductActivity activity;
    /**
     * Selects the start callback: 0 calls onLoadShowAnimationStart, 1 calls
     * onLoadHideAnimationStart, and any other value calls neither.
     */
    final int mode;
    final View targetView;

    ItemAnimationListener(MagicProductActivity magicProductActivity, int i, View view) {
        this.activity = magicProductActivity;
        this.mode = i;
        this.targetView = view;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        if (!PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 15996, new Class[]{Animation.class}, Void.TYPE).isSupported) {
            if (this.mode == 0) {
                this.activity.onLoadShowAnimationStart();
            } else if (this.mode == 1) {
                this.activity.onLoadHideAnimationStart();
            }
        }
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        if (!PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 15997, new Class[]{Animation.class}, Void.TYPE).isSupported) {
            // The tag under key Integer.MIN_VALUE is set to true at every end, whatever the mode.
            this.targetView.setTag(Integer.MIN_VALUE, true);
            // The container is cleared only when both flags are set, it exists and it still has
            // children. An end that arrives after it has been emptied therefore does nothing.
            if (this.activity.loadingHidden && this.activity.tempViewHidden && this.activity.tempViewContainer != null && this.activity.tempViewContainer.getChildCount() > 0) {
                ViewUtils.hide(this.activity.tempViewContainer);
                this.activity.tempViewContainer.removeAllViews();
            }
        }
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }
}
