/*
 * Adapts the reader layout's callbacks to activity actions: exit (only when the activity allows
 * it), review, share, book detail and bookmark changes.
 */
package com.dangdang.reader.dread;

import com.dangdang.reader.dread.view.ReaderLayout;

final class ReaderLayoutListener implements ReaderLayout.LayoutCallback {

    final ReadActivity activity;

    ReaderLayoutListener(ReadActivity act) {
        activity = act;
    }

    @Override
    public final void toExitRead() {
        if (activity.canExitRead()) {
            activity.finishRead(true);
        }
    }

    @Override
    public final void toBookReview() {
        activity.startCommentActivity(false);
    }

    @Override
    public final void toShare() {
        activity.shareBook();
    }

    @Override
    public final void toBookDetail() {
        activity.openBookDetail();
    }

    @Override
    public final void toAddBookMark(boolean addMark) {
        // true adds a mark and false removes one, both through the bookmark manager.
        if (addMark) {
            activity.bookmarkManager.addMark();
        } else {
            activity.bookmarkManager.removeMark();
        }
    }

    @Override
    public final boolean isSelected() {
        // Reports the activity's bookmarked state as the layout's selection.
        return activity.isBookmarked();
    }
}
