package com.dangdang.buy2.widget.videoview.ddvideoview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.SeekBar;

/**
 * A progress seek bar for video playback. After disableDrag() the user can no longer move the
 * thumb by touch; the progress is then set only from code.
 */
public class NotDraggableSeekBar extends SeekBar {
    private boolean dragDisabled;

    public NotDraggableSeekBar(Context context) {
        super(context);
    }

    public NotDraggableSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NotDraggableSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void disableDrag() {
        this.dragDisabled = true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (this.dragDisabled) {
            return false;
        }
        return super.onTouchEvent(event);
    }
}
