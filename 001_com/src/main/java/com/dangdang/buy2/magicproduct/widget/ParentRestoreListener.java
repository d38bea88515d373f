/*
 * A one-shot global layout listener. On the first layout pass after it is registered, it
 * unregisters itself and stores the video view's current parent in ViewCache. The key is
 * "product-video-old-parent" followed by the context's string form, so different contexts get
 * separate entries.
 */
package com.dangdang.buy2.magicproduct.widget;

import android.content.Context;
import android.os.Build;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.dangdang.buy2.magicproduct.helper.ViewCache;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ParentRestoreListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public static ChangeQuickRedirect patchRedirect;
    final Context context;
    final MagicVideoView videoView;


    ParentRestoreListener(MagicVideoView videoView, Context context) {
        this.videoView = videoView;
        this.context = context;
    }

    @Override
    public final void onGlobalLayout() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 19908, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // removeOnGlobalLayoutListener exists from API 16; older releases use
        // removeGlobalOnLayoutListener. Removing the listener first keeps later layout passes from
        // overwriting the stored parent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            videoView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        } else {
            videoView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        }
        ViewCache.getInstance().put("product-video-old-parent" + context, (ViewGroup) videoView.getParent());
    }
}
