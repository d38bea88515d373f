/*
 * Receives the loaded share image, keeps it as a bitmap on the presenter and records a local image
 * path on the share data that buildShareData created.
 */
package com.dangdang.business.mixpage.presenter;

import android.graphics.drawable.Drawable;

import com.dangdang.core.utils.CommonUtils;
import com.dangdang.core.utils.ImageFileUtils;
import com.dangdang.image.SimpleLoadListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ShareImageCallback extends SimpleLoadListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final CommentPresenterImpl presenter;

    ShareImageCallback(CommentPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onLoadCompleted(Drawable drawable) {
        if (PatchProxy.proxy(new Object[]{drawable}, this, changeQuickRedirect, false, 1284, new Class[]{Drawable.class}, Void.TYPE).isSupported) return;
        presenter.shareBitmap = CommonUtils.getDrawableBitmap(drawable);
        // shareData is already set here, because buildShareData assigns it before starting this
        // load. The path comes from a fixed name, so every share image gets the same path.
        presenter.shareData.localImagePath = ImageFileUtils.getImagePath("share_image");
    }
}
