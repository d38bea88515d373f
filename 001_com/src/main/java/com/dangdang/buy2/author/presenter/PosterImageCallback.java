/*
 * Stores the downloaded share poster as a bitmap on the presenter, from where showShareDialog
 * passes it to the share fragment; until completion the field stays null.
 */
package com.dangdang.buy2.author.presenter;

import android.graphics.drawable.Drawable;

import com.dangdang.core.utils.CommonUtils;
import com.dangdang.image.SimpleLoadListener;

public final class PosterImageCallback extends SimpleLoadListener {

    final AuthorPresenterImpl presenter;

    PosterImageCallback(AuthorPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onLoadCompleted(Drawable resource) {
        presenter.posterBitmap = CommonUtils.getDrawableBitmap(resource);
    }
};
