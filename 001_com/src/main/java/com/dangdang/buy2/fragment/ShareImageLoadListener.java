package com.dangdang.buy2.fragment;

import android.graphics.drawable.Drawable;

import com.dangdang.image.LoadListenerAdapter;
import com.dangdang.utils.StringUtils;

/**
 * Keeps the author ranking's share picture (the friend card) in its share data once it has loaded.
 */
public final class ShareImageLoadListener extends LoadListenerAdapter {
    final AuthorBangFragment fragment;
    final AuthorBangFragment.ShareData shareData;

    ShareImageLoadListener(AuthorBangFragment fragment, AuthorBangFragment.ShareData shareData) {
        this.fragment = fragment;
        this.shareData = shareData;
    }

    @Override
    public final void onLoadCompleted(Drawable loadedDrawable) {
        shareData.shareImage = StringUtils.fromDrawable(loadedDrawable);
    }
}
