/*
 * Treats any touch on the view, whatever its action, as ending a progress drag. The seek bar
 * returns to the saved previous progress and the view hides. That progress is reported as final,
 * and the reader listener gets the view.
 */
package com.dangdang.reader.dread.view.toolbar;

import android.view.MotionEvent;
import android.view.View;

final class ProgressTouchListener implements View.OnTouchListener
{
    final BottomToolbar toolbar;
    
    ProgressTouchListener(BottomToolbar toolbar)
    {
        this.toolbar = toolbar;
    }
    
    @Override
    public final boolean onTouch(View v, MotionEvent event)
    {
        this.toolbar.mSeekProgressBar.setProgress(this.toolbar.mProgressPrev);
        v.setVisibility(View.GONE);
        this.toolbar.mProgressListener.onProgressBarChangeEnd(this.toolbar.mProgressPrev);
        this.toolbar.mDetectThumbPos = true;
        this.toolbar.mReaderListener.onClick(v);
        return true;
    }
}
