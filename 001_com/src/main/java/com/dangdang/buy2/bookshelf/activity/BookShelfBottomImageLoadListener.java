/*
 * Receives the image loaded from the request's share bitmap URL and stores it on the main activity
 * as shareQrImage. The activity is reached through the info callback that started the load.
 */
package com.dangdang.buy2.bookshelf.activity;

import android.graphics.drawable.Drawable;

import com.dangdang.core.utils.CommonUtils;
import com.dangdang.image.SimpleLoadListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 分享位图地址对应的图片加载完成后保存为位图
 *
 */
public final class BookShelfBottomImageLoadListener extends SimpleLoadListener {
    public static ChangeQuickRedirect patchRedirect;
    final BookShelfInfoCallback owner;


    BookShelfBottomImageLoadListener(BookShelfInfoCallback owner) {
        this.owner = owner;
    }

    @Override
    public final void onLoadCompleted(Drawable drawable) {
        if (PatchProxy.proxy(new Object[]{drawable}, this, patchRedirect, false, 7034, new Class[]{Drawable.class}, Void.TYPE).isSupported) {
            return;
        }
        // The drawable is converted to a Bitmap here, so nothing is stored until this load
        // completes.
        this.owner.activity.shareQrImage = CommonUtils.getDrawableBitmap(drawable);
    }
}
