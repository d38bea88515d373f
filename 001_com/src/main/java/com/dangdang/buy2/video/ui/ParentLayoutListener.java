/*
 * Waits for the first global layout of a VideoView, unregisters itself at once so it runs only one
 * time, and then stores the view's parent ViewGroup in the shared ViewCache. The key joins a fixed
 * prefix with the context's string form, so contexts with different string forms get separate
 * entries.
 */
package com.dangdang.buy2.video.ui;

import android.content.Context;
import android.os.Build;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.dangdang.buy2.magicproduct.helper.ViewCache;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ParentLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final VideoView videoView;
    final Context context;

    ParentLayoutListener(VideoView videoView, Context context) {
        this.videoView = videoView;
        this.context = context;
    }

    @Override
    public final void onGlobalLayout() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24352, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            // removeOnGlobalLayoutListener exists from API 16; older releases only have
            // removeGlobalOnLayoutListener, which has the same effect.
            this.videoView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        } else {
            this.videoView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        }
        // The cast requires the parent to be a ViewGroup or null.
        ViewCache.getInstance().put("shop-vh-video-parent" + this.context, (ViewGroup) this.videoView.getParent());
    }
}
