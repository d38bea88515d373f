/*
 * Shows or hides the gallery's bottom bar according to the scale mode reported by the gallery
 * view.
 */
package com.dangdang.reader.dread;

import com.dangdang.reader.dread.core.epub.GestrueControlGalleryView;

final class GalleryScaleModeListener implements GestrueControlGalleryView.ScaleModeChangeListener {
    final GalleryViewActivity activity;

    GalleryScaleModeListener(GalleryViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onScaleModeChange(int scaleMode) {
        // Only mode 1 shows the bar. Every other mode value hides it.
        if(scaleMode == 1) {
            this.activity.setBottomBarVisibility(true);
        } else {
            this.activity.setBottomBarVisibility(false);
        }
    }
}
