/*
 * Two child views take turns. currentView shows currentPosition, and spareView keeps the row that
 * last scrolled out, handed back to the adapter as convertView for the next row. showCurrent
 * rebinds in place without animation, while scrollToNext advances the position modulo the count
 * and slides the incoming row up from below as the outgoing one leaves the top. A main-thread
 * runnable repeats scrollToNext every interval. playing records that autoPlay was called, so
 * onResume and attaching restart the timer, while onPause and detaching only remove the pending
 * post.
 */
package com.dangdang.buy2.widget.singlenewsview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Shows one row of its adapter at a time and, once autoPlay is called, scrolls the next row up
 * into place every interval.
 */
public class SingleNewsView extends FrameLayout {
    /** Told which row has just come into view. */
    public interface FansLayoutListener {
        void onItemSelected(int position);
    }

    /**
     * Length of each scroll animation in milliseconds.
     */
    private static final int ANIM_DURATION = 400;

    /**
     * Tied to the main looper so scrolls and child changes run on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable scrollTask = new Runnable() {
        @Override
        public void run() {
            scrollToNext();
            // Reposts itself after each scroll, so the cycle goes on until its callbacks are
            // removed.
            handler.postDelayed(this, interval);
        }
    };
    private SingleNewsAdapter<?> adapter;
    private FansLayoutListener listener;
    private View currentView;
    private View spareView;
    private int currentPosition;
    private int interval = 3000;
    /**
     * Set by autoPlay and cleared only by destroy; tells onResume whether to restart.
     */
    private boolean playing;

    public SingleNewsView(Context context) {
        super(context);
    }

    public SingleNewsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SingleNewsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setAdapter(SingleNewsAdapter<?> adapter) {
        if (this.adapter != null) {
            // Unlinks the old adapter so its refresh no longer reaches this view.
            this.adapter.newsView = null;
        }
        this.adapter = adapter;
        removeAllViews();
        currentView = null;
        spareView = null;
        if (adapter != null) {
            adapter.newsView = this;
        }
        // Keeps the position if it is still valid for the new adapter, otherwise starts over at 0.
        if (adapter == null || currentPosition >= adapter.getCount()) {
            currentPosition = 0;
        }
        showCurrent();
    }

    /** Milliseconds between two scrolls. */
    public void setInterval(int interval) {
        this.interval = interval;
    }

    public void setOnItemSelectedListener(FansLayoutListener listener) {
        this.listener = listener;
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    public void setCurrentPosition(int position) {
        currentPosition = position;
        showCurrent();
    }

    /** Starts scrolling; a second call restarts the timer. */
    public void autoPlay() {
        playing = true;
        // Removing the pending post first keeps only one scheduled, so repeated calls do not speed
        // up scrolling.
        handler.removeCallbacks(scrollTask);
        handler.postDelayed(scrollTask, interval);
    }

    public void onPause() {
        handler.removeCallbacks(scrollTask);
    }

    public void onResume() {
        if (playing) {
            autoPlay();
        }
    }

    /** Stops scrolling for good and lets go of the adapter's rows. */
    public void destroy() {
        playing = false;
        handler.removeCallbacks(scrollTask);
    }

    void showCurrent() {
        if (adapter == null || adapter.getCount() == 0) {
            removeAllViews();
            currentView = null;
            spareView = null;
            return;
        }
        // Wraps to 0 when the data has shrunk below the current position.
        if (currentPosition >= adapter.getCount()) {
            currentPosition = 0;
        }
        View view = adapter.getView(currentPosition, currentView);
        // The child is swapped only when the adapter returned a new view instead of rebinding the
        // given one.
        if (view != currentView) {
            if (currentView != null) {
                removeView(currentView);
            }
            currentView = view;
            addView(view);
        }
        // Clears any offset left by an earlier scroll animation.
        view.setTranslationY(0);
        if (listener != null) {
            listener.onItemSelected(currentPosition);
        }
    }

    private void scrollToNext() {
        // Nothing scrolls with fewer than two rows, or before any row has been shown.
        if (adapter == null || adapter.getCount() < 2 || currentView == null) {
            return;
        }
        // With 3 rows, position 2 wraps to 0.
        currentPosition = (currentPosition + 1) % adapter.getCount();
        final View outgoing = currentView;
        // spareView is null on the first scroll; after that the adapter is handed the row that
        // just left, so two views alternate.
        View incoming = adapter.getView(currentPosition, spareView);
        // A reused spare is still a child, so only a freshly made view is added.
        if (incoming.getParent() == null) {
            addView(incoming);
        }
        int height = getHeight();
        // Starts one full view height below and slides up as the outgoing row slides the same
        // distance upward.
        incoming.setTranslationY(height);
        incoming.animate().translationY(0).setDuration(ANIM_DURATION).start();
        outgoing.animate().translationY(-height).setDuration(ANIM_DURATION).start();
        spareView = outgoing;
        currentView = incoming;
        if (listener != null) {
            listener.onItemSelected(currentPosition);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Restarts scrolling only if autoPlay was called and destroy was not.
        onResume();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        handler.removeCallbacks(scrollTask);
    }
}
