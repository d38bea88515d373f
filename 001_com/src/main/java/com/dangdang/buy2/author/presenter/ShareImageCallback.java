/*
 * Receives the loaded share-dialog image for AuthorPresenter, turns it into a bitmap for the share
 * fragment, and sets the share data's image from ImageFileHelper.
 */
package com.dangdang.buy2.author.presenter;

import android.graphics.drawable.Drawable;

import com.dangdang.business.image.ImageFileHelper;
import com.dangdang.utils.StringUtils;
import com.dangdang.image.LoadListenerAdapter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ShareImageCallback extends LoadListenerAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    final AuthorPresenter presenter;

    ShareImageCallback(AuthorPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onLoadCompleted(Drawable image) {
        if (PatchProxy.proxy(new Object[]{image}, this, changeQuickRedirect, false, 8030, new Class[]{Drawable.class}, void.class).isSupported) {
            return;
        }
        presenter.shareImage = StringUtils.drawableToBitmap(image);
        // shareInfoLoaded creates shareInfo before it starts this load, so shareInfo is non-null
        // when this runs.
        presenter.shareInfo.shareImage = ImageFileHelper.get("share_image");
    }
}
