/*
 * Runs when the footprint opening animation ends. It shows GuessUFindActivity's footPrintPopup
 * below popupMaskView, loads footPrintProducts into its adapter, and switches the empty-state
 * layout. All of this is skipped while the activity is finishing.
 */
package com.dangdang.buy2.activities;

import android.view.View;
import android.view.animation.Animation;

import com.dangdang.core.utils.CommonUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class GuessPopupAnimationListener implements Animation.AnimationListener {
    public static ChangeQuickRedirect quickRedirect;
    final GuessUFindActivity activity;

    GuessPopupAnimationListener(GuessUFindActivity guessUFindActivity) {
        this.activity = guessUFindActivity;
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationEnd(Animation animation) {
        if (PatchProxy.proxy(new Object[]{animation}, this, quickRedirect, false, 3494, new Class[]{Animation.class}, Void.TYPE).isSupported) {
            return;
        }
        // A finishing activity gets no popup, so nothing is attached to a window that is closing.
        if (this.activity.isFinishing()) {
            return;
        }
        // Focusability is set before showAsDropDown because a PopupWindow applies this setting
        // when it is shown.
        this.activity.footPrintPopup.setFocusable(false);
        this.activity.footPrintPopup.showAsDropDown(this.activity.popupMaskView, 0, CommonUtils.dpToPx(this.activity, 0));
        this.activity.footPrintAdapter.setProducts(this.activity.footPrintProducts);
        // A null list and an empty list both show noDataLayout; at least one product hides it.
        if (this.activity.footPrintProducts == null || this.activity.footPrintProducts.size() == 0) {
            this.activity.noDataLayout.setVisibility(View.VISIBLE);
        } else {
            this.activity.noDataLayout.setVisibility(View.GONE);
        }
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationStart(Animation animation) {
    }
}
