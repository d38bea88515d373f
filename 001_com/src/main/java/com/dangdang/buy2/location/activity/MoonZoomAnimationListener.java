/*
 * Ends each map move cycle. When the flag's drop animation finishes, it clears the activity's
 * camera-moving flag so the next change can lift the flag again. It then resets paging to the
 * first page and requests the address list for the new center.
 */
package com.dangdang.buy2.location.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class MoonZoomAnimationListener extends AnimatorListenerAdapter {
    public static ChangeQuickRedirect patchRedirect;
    final MoonLocationActivity activity;

    MoonZoomAnimationListener(MoonLocationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        if (PatchProxy.proxy(new Object[]{animation}, this, patchRedirect, false, 17630, new Class[]{Animator.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onAnimationEnd(animation);
        activity.cameraMoving = false;
        // 地图停止移动后从第一页重新加载
        activity.pageIndex = 1;
        // onLoadMore reads pageIndex, so the reset must come first; the callback then replaces the
        // list instead of appending to it.
        activity.onLoadMore();
    }
}
