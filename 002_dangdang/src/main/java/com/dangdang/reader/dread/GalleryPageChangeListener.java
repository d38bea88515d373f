/*
 * Updates the gallery's caption and current index whenever the user pages to another image.
 */
package com.dangdang.reader.dread;

import android.widget.TextView;

import com.dangdang.reader.dread.core.epub.GestrueControlGalleryView;
import com.dangdang.reader.dread.data.PageInfo;
import com.dangdang.reader.lib.R;

final class GalleryPageChangeListener implements GestrueControlGalleryView.PageChangeListener {
    final GalleryViewActivity activity;

    GalleryPageChangeListener(GalleryViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPageChange(PageInfo pageInfo, int pageIndex, int position) {
        // The description view is looked up again only when the position falls inside the
        // pageDescriptions array.
        if(this.activity.pageDescriptions.length > position && position >= 0) {
            this.activity.descriptionView = (TextView)this.activity.findViewById(R.id.reader_image_desc);
        }

        // The caption is taken from pageDescriptions at the new position, and that position is
        // stored as currentIndex.
        this.activity.descriptionView.setText(this.activity.pageDescriptions[position]);
        this.activity.currentIndex = position;
    }
}
