/*
 * Click handler fixed at construction to one chapter, element and point index. It moves the reader
 * there, records the chapter position and closes the popup.
 */
package com.dangdang.reader.dread;

import android.view.View;

final class ChapterClickListener implements android.view.View.OnClickListener {

    final ReadActivity activity;
    final int chapterIndex;
    final int elementIndex;
    final int pointIndex;

    ChapterClickListener(ReadActivity act, int chapterIdx, int elementIdx, int pointIdx) {
        activity = act;
        chapterIndex = chapterIdx;
        elementIndex = elementIdx;
        pointIndex = pointIdx;
    }

    @Override
    public final void onClick(android.view.View view) {
        activity.navigateTo(chapterIndex, elementIndex, pointIndex);
        activity.updateChapterPosition(chapterIndex, elementIndex);
        // The popup is dismissed only after navigation and the position update. The snap runs only
        // when isCurrentRead returns false.
        activity.popupWindow.dismiss();
        if (!activity.isCurrentRead()) {
            activity.snapToScreen(getClass());
        }
    }
}
