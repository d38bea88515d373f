/*
 * Caches the video view's current parent layout once, after the first global layout pass finishes.
 * The listener removes itself before caching, so later layout passes don't overwrite the stored
 * parent. The cache key joins a fixed prefix with the view's context, so each context keeps its
 * own entry.
 */
package com.dangdang.buy2.widget.videoview.ddvideoview;

import android.os.Build;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ParentRestoreLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    //视频播放view
    final DDVideoView view;

    ParentRestoreLayoutListener(DDVideoView view) {
        this.view = view;
    }

    //布局完成后缓存当前父布局
    @Override
    public void onGlobalLayout() {
        if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 23011, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // removeOnGlobalLayoutListener exists only from Jelly Bean; older releases need the
        // deprecated removeGlobalOnLayoutListener to do the same.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            this.view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        } else {
            this.view.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        }

        ViewCache.getInstance().cacheView("old-parent" + this.view.context, (ViewGroup) this.view.getParent());
    }
    public static ChangeQuickRedirect changeRedirect;
}
