/*
 * Hides VideoPlayActivity's backgroundImage when run, unless a patch handles the call.
 */
package com.dangdang.buy2.activities;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 类说明：隐藏并清空封面图片
 */

public final class HideImageRunnable implements Runnable {

    public static ChangeQuickRedirect patchRedirect;

    /**
     * 宿主Activity
     */
    final VideoPlayActivity activity;

    HideImageRunnable(VideoPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 6854, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.activity.backgroundImage.setVisibility(View.GONE);
        // Setting the bitmap to null, not just hiding the view, drops the view's reference to the
        // loaded image.
        this.activity.backgroundImage.setImageBitmap(null);
    }
}
