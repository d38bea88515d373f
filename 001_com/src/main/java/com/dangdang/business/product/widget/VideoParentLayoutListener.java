/*
 * One-shot global-layout listener that, on the first layout pass after registration, unregisters
 * itself. It then caches the video view's parent ViewGroup in ViewCache under a key made from a
 * fixed prefix plus the Context's string form.
 */
package com.dangdang.business.product.widget;

import android.content.Context;
import android.os.Build;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.dangdang.buy2.magicproduct.helper.ViewCache;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class VideoParentLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final ProductDetailVideoView videoView;
    final Context context;

    VideoParentLayoutListener(ProductDetailVideoView videoView, Context context) {
        this.videoView = videoView;
        this.context = context;
    }

    @Override
    public final void onGlobalLayout() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2246, new Class[0], Void.TYPE).isSupported) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                // Removing itself first keeps later layout passes from overwriting the cache
                // entry. API levels below 16 only offer the older removeGlobalOnLayoutListener
                // name.
                videoView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            } else {
                videoView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            }
            ViewCache.getInstance().put("product-video-detail-parent" + context, (ViewGroup) videoView.getParent());
        }
    }
}
