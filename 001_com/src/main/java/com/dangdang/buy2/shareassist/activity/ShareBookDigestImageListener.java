/*
 * Reacts to the cover image load for the book-digest activity. Both outcomes dismiss the loading
 * dialog. On success, a non-null drawable is stored on the activity, used to resize the cover and
 * then shown in the cover view.
 */
package com.dangdang.buy2.shareassist.activity;

import android.graphics.drawable.Drawable;

import com.dangdang.image.LoadListenerAdapter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 图片加载监听
 */
public final class ShareBookDigestImageListener extends LoadListenerAdapter {

    public static ChangeQuickRedirect patchRedirect;

    final ShareBookDigestActivity activity;

    ShareBookDigestImageListener(ShareBookDigestActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onLoadCompleted(Drawable drawable) {
        if (PatchProxy.proxy(new Object[]{drawable}, this, patchRedirect, false, 22789, new Class[]{Drawable.class}, Void.TYPE).isSupported) {
            return;
        }
        // The dialog is dismissed before the null checks, so it closes even when there is no
        // drawable or no view to update.
        activity.dismissLoadingDialog();
        if (drawable != null && activity.coverView != null) {
            activity.coverDrawable = drawable;
            activity.resizeCover(drawable);
            activity.coverView.setImageDrawable(drawable);
        }
    }

    @Override
    public final void onLoadFailed() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 22790, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The base adapter's failure handling runs first, and the dialog is dismissed after it.
        super.onLoadFailed();
        activity.dismissLoadingDialog();
    }

}
