/*
 * Starts the gallery view's exit when the close control is tapped.
 */
package com.dangdang.reader.dread;

import android.view.View;

final class GalleryViewExitClickListener implements View.OnClickListener {
    final GalleryViewActivity activity;

    GalleryViewExitClickListener(GalleryViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.galleryView.startExit();
    }
}
