/*
 * Swaps a MasterHistoryVH's delete views around a view Animation. When the animation starts,
 * relDeleteView is shown and deleteView is hidden. When it ends, the animation is cleared from
 * relDeleteView. Repeats are ignored.
 */
package com.dangdang.buy2.mastersearch.vh;

import android.view.animation.Animation;

import com.dangdang.core.utils.ViewUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class HistoryAnimationListener implements Animation.AnimationListener {

    public static ChangeQuickRedirect changeQuickRedirect;

    final MasterHistoryVH history;

    HistoryAnimationListener(MasterHistoryVH history) {
        this.history = history;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        // When PatchProxy reports the call as supported, the view changes below are skipped.
        if (PatchProxy
            .proxy(new Object[] { animation }, this, changeQuickRedirect, false, 20149, new Class[] { Animation.class },
                Void.TYPE).isSupported) {
            return;
        }

        ViewUtils.show(history.relDeleteView);
        ViewUtils.hide(history.deleteView);
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        if (PatchProxy
            .proxy(new Object[] { animation }, this, changeQuickRedirect, false, 20150, new Class[] { Animation.class },
                Void.TYPE).isSupported) {
            return;
        }
        // Detaches the ended animation from relDeleteView so it no longer transforms that view.
        history.relDeleteView.clearAnimation();
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }
}
