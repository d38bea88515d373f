/*
 * One-shot global layout listener that records the video view's current parent in ViewCache after
 * layout has happened. It unregisters itself on the first callback, so each registration saves the
 * parent once. The cache key joins a fixed prefix with the context's string form, so each host
 * context gets its own entry.
 */
package com.dangdang.buy2.magicproduct.widget;

import android.content.Context;
import android.os.Build;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.dangdang.buy2.magicproduct.helper.ViewCache;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 保存旧的父视图。
 *
 */
public final class VideoOldParentSaver implements ViewTreeObserver.OnGlobalLayoutListener {
    public static ChangeQuickRedirect patchRedirect;
    final MagicVideoView videoView;
    final Context context;

    /**
     * 构造器。
     *
     * @param videoView 视频。
     * @param context   上下文。
     */
    VideoOldParentSaver(MagicVideoView videoView, Context context) {
        this.videoView = videoView;
        this.context = context;
    }

    @Override
    public void onGlobalLayout() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 16773, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // API 16 and later use removeOnGlobalLayoutListener; earlier versions only have
        // removeGlobalOnLayoutListener.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            videoView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        } else {
            videoView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        }
        ViewCache.getInstance().put("product-video-old-parent" + context, (ViewGroup) videoView.getParent());
    }
}
