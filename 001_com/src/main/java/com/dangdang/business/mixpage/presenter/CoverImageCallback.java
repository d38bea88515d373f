/*
 * Receives the loaded cover image and keeps it as a bitmap in the presenter's coverBitmap, which
 * showShareDialog later passes to the share fragment.
 */
package com.dangdang.business.mixpage.presenter;

import android.graphics.drawable.Drawable;

import com.dangdang.core.utils.CommonUtils;
import com.dangdang.image.SimpleLoadListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CoverImageCallback extends SimpleLoadListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final CommentPresenterImpl presenter;

    CoverImageCallback(CommentPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onLoadCompleted(Drawable drawable) {
        if (PatchProxy.proxy(new Object[]{drawable}, this, changeQuickRedirect, false, 1285, new Class[]{Drawable.class}, Void.TYPE).isSupported) return;
        // Only the completion hook is overridden, so coverBitmap is set only when a load
        // completes.
        presenter.coverBitmap = CommonUtils.getDrawableBitmap(drawable);
    }
}
