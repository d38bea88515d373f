/*
 * Receives the loaded share thumbnail for AuthorPresenter and stores it as a bitmap, which
 * showShareDialog hands to the share fragment.
 */
package com.dangdang.buy2.author.presenter;

import android.graphics.drawable.Drawable;

import com.dangdang.utils.StringUtils;
import com.dangdang.image.LoadListenerAdapter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ThumbImageCallback extends LoadListenerAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    final AuthorPresenter presenter;

    ThumbImageCallback(AuthorPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onLoadCompleted(Drawable image) {
        if (PatchProxy.proxy(new Object[]{image}, this, changeQuickRedirect, false, 8031, new Class[]{Drawable.class}, void.class).isSupported) {
            return;
        }
        // Until this runs thumbImage stays null, so a share dialog opened earlier gets no
        // thumbnail.
        presenter.thumbImage = StringUtils.drawableToBitmap(image);
    }
}
