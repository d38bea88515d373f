/*
 * Receives the image loaded from shareData's imageUrl and stores it on the main activity as
 * shareImage. The activity is reached through the info callback that started the load.
 */
package com.dangdang.buy2.bookshelf.activity;

import android.graphics.drawable.Drawable;

import com.dangdang.core.utils.CommonUtils;
import com.dangdang.image.SimpleLoadListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 分享图片加载完成后保存为位图
 *
 */
public final class BookShelfTopImageLoadListener extends SimpleLoadListener {
    public static ChangeQuickRedirect patchRedirect;
    final BookShelfInfoCallback owner;

    BookShelfTopImageLoadListener(BookShelfInfoCallback owner) {
        this.owner = owner;
    }

    @Override
    public final void onLoadCompleted(Drawable drawable) {
        if (PatchProxy.proxy(new Object[]{drawable}, this, patchRedirect, false, 7033, new Class[]{Drawable.class}, Void.TYPE).isSupported) {
            return;
        }
        // The bitmap is stored only on completion, because this listener handles no other load
        // outcome.
        this.owner.activity.shareImage = CommonUtils.getDrawableBitmap(drawable);
    }
}
