/*
 * Brackets the DDExtraLayout's header animation. Refreshing is disabled while it runs. At its end
 * the arrow view's tag flips between "down" and "up" before refreshing is allowed again, so the
 * tag records which way the arrow points after each finished animation.
 */
package com.dangdang.buy2.widget;

import android.view.animation.Animation;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ExtraLayoutAnimationListener implements Animation.AnimationListener {

    public static ChangeQuickRedirect patchRedirect;
    final DDExtraLayout layout;

    ExtraLayoutAnimationListener(DDExtraLayout extraLayout) {
        this.layout = extraLayout;
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        if (PatchProxy.proxy(new Object[]{animation}, this, patchRedirect, false, 20883, new Class[]{Animation.class}, Void.TYPE).isSupported) {
            return;
        }
        this.layout.refreshDisabled = true;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        if (PatchProxy.proxy(new Object[]{animation}, this, patchRedirect, false, 20884, new Class[]{Animation.class}, Void.TYPE).isSupported) {
            return;
        }
        // Any tag other than "down" becomes "down". A null tag throws here, so the arrow must
        // carry a tag before the first animation ends.
        if (this.layout.arrowView.getTag().equals("down")) {
            this.layout.arrowView.setTag("up");
        } else {
            this.layout.arrowView.setTag("down");
        }
        this.layout.refreshDisabled = false;
    }

}
