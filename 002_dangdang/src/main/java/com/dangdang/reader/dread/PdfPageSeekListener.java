/*
 * Page seek bar handler. While dragging, it shows the progress as page/max; on release, it jumps
 * to the progress turned into a zero-based page index.
 */
package com.dangdang.reader.dread;

import android.widget.SeekBar;

final class PdfPageSeekListener implements SeekBar.OnSeekBarChangeListener {

    final PdfReadActivity activity;

    PdfPageSeekListener(PdfReadActivity act) {
        activity = act;
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        int page = seekBar.getProgress();
        // Progress 5 jumps to index 4, while progress 0 stays 0 instead of becoming -1.
        if (page > 0) {
            page--;
        }
        PdfReadActivity.onJumpToPage(activity, page);

    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        int pageIndex = progress;
        // Shows progress 0 as 1, so the label starts at 1/max.
        if (pageIndex == 0) {

            pageIndex = progress + 1;
        }
        int max = seekBar.getMax();
        activity.pageNumView.setText(pageIndex + "/" + max);
    }
}
