/*
 * Callback object that setExpandText in NewImageViewerActivity attaches to the collapsible
 * description; it keeps a reference to that activity.
 */
package com.dangdang.business.image.pictureviewer;

import com.dangdang.business.image.pictureviewer.widget.ExpandableTextView;

public final class ExpandListener implements ExpandableTextView.ExpandCallback {

    final NewImageViewerActivity activity;

    ExpandListener(NewImageViewerActivity activity) {
        this.activity = activity;
    }
}
