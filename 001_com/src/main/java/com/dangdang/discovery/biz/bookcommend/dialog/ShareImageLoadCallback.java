/*
 * Receives the result of the share image load for BookCommentShareFragment and writes it into the
 * fragment's package-private shareDrawable and shareImage fields. A completed load with a non-null
 * Drawable, while shareImage exists, updates both fields. Any other outcome, including a failed
 * load, leaves shareDrawable as it was, so a share click in the fragment then shows its failure
 * toast.
 */
package com.dangdang.discovery.biz.bookcommend.dialog;

import android.graphics.drawable.Drawable;

import com.dangdang.image.LoadListenerAdapter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ShareImageLoadCallback extends LoadListenerAdapter {

    public static ChangeQuickRedirect changeQuickRedirect;
    final BookCommentShareFragment fragment;

    ShareImageLoadCallback(BookCommentShareFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onLoadCompleted(Drawable drawable) {
        if (PatchProxy.proxy(new Object[]{drawable}, this, changeQuickRedirect, false, 30306, new Class[]{Drawable.class}, Void.TYPE).isSupported) {
            return;
        }
        if ((drawable != null) && ((fragment.shareImage != null))) {
            fragment.shareDrawable = drawable;
            fragment.shareImage.setImageDrawable(drawable);
        }
    }

    @Override
    public final void onLoadFailed() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30307, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onLoadFailed();
    }
}
