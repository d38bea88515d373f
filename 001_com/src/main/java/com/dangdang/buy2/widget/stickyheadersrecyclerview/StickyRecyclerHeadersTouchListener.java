/*
 * Turns taps on the section titles that the decoration drew into header clicks. A GestureDetector
 * sees the events the list passes in. Its single-tap callback asks the decoration which title, if
 * any, was drawn under the touch point. It then fetches that title's view and header id, plays the
 * click sound and calls the listener. A hit can only be found after the decoration has drawn,
 * because it answers from the rectangles it recorded while drawing.
 */
package com.dangdang.buy2.widget.stickyheadersrecyclerview;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.SoundEffectConstants;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Reports a tap on a section title that a StickyRecyclerHeadersDecoration drew over the list, with
 * the title view, the row position it stands for and its header id. A tap on a title does not
 * reach the row under it.
 */
public class StickyRecyclerHeadersTouchListener implements RecyclerView.OnItemTouchListener {

    public interface OnHeaderClickListener {
        void onHeaderClick(View header, int position, long headerId);
    }

    private final RecyclerView recyclerView;
    private final StickyRecyclerHeadersDecoration decoration;
    /**
     * Fed from both onInterceptTouchEvent and onTouchEvent, so it sees a gesture both before and
     * after the list hands it to this listener.
     */
    private final GestureDetector tapDetector;
    private OnHeaderClickListener listener;

    public StickyRecyclerHeadersTouchListener(RecyclerView recyclerView, StickyRecyclerHeadersDecoration decoration) {
        this.recyclerView = recyclerView;
        this.decoration = decoration;
        this.tapDetector = new GestureDetector(recyclerView.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // The touch coordinates are in the list's own space, which is the same space the
                // decoration recorded its title rectangles in. They are truncated to ints before
                // the lookup.
                int position = StickyRecyclerHeadersTouchListener.this.decoration.findHeaderPositionUnder((int) e.getX(), (int) e.getY());
                if (position == -1 || listener == null) {
                    return false;
                }
                RecyclerView list = StickyRecyclerHeadersTouchListener.this.recyclerView;
                // The title was drawn already, so this returns the view cached for its header id
                // rather than building a new one.
                View header = StickyRecyclerHeadersTouchListener.this.decoration.getHeaderView(list, position);
                list.playSoundEffect(SoundEffectConstants.CLICK);
                listener.onHeaderClick(header, position, StickyRecyclerHeadersTouchListener.this.decoration.getHeaderId(position));
                return true;
            }
        });
    }

    public void setOnHeaderClickListener(OnHeaderClickListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView view, MotionEvent e) {
        // Without a listener no event is claimed, so the rows get every touch.
        if (listener == null) {
            return false;
        }
        // When the detector reports a handled tap on a title, the event is claimed so it does not
        // reach the row under it.
        if (tapDetector.onTouchEvent(e)) {
            return true;
        }
        // Claiming a down that lands on a title sends the rest of that gesture to onTouchEvent.
        // That is what keeps the tap away from the row beneath. A down anywhere else is left to
        // the list.
        return e.getAction() == MotionEvent.ACTION_DOWN
                && decoration.findHeaderPositionUnder((int) e.getX(), (int) e.getY()) != -1;
    }

    @Override
    public void onTouchEvent(RecyclerView view, MotionEvent e) {
        tapDetector.onTouchEvent(e);
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
