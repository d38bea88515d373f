/*
 * Waits for the first global layout of a BaseVideoView, then removes itself and stores the view's
 * current parent in the shared ViewCache. Because it removes itself, each registration caches the
 * parent only once.
 */
package com.dangdang.business.videoview;

import android.os.Build;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 布局完成后缓存原父控件
 */
public final class ParentRestoreListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public static ChangeQuickRedirect patchRedirect;
    final BaseVideoView videoView;

    ParentRestoreListener(BaseVideoView videoView) {
        this.videoView = videoView;
    }

    @Override
    public final void onGlobalLayout() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 2595, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // removeOnGlobalLayoutListener exists from API 16, and older releases only have
        // removeGlobalOnLayoutListener.
        if (Build.VERSION.SDK_INT >= 16) {
            this.videoView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        } else {
            this.videoView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        }
        // The key joins "old-parent" with the context's string form, so each context gets its own
        // entry, and a later call for the same context replaces it.
        ViewCache.getInstance().cacheView("old-parent" + this.videoView.context, (ViewGroup) this.videoView.getParent());
    }
}
