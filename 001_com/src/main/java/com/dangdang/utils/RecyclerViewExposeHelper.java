package com.dangdang.utils;

import android.content.Context;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Reports which items of a list come into view and how long they stayed, for exposure logging.
 * Visibility is settled when scrolling stops: an item counts as shown when at least half of it is
 * inside the list along the scroll axis. Pausing the host ends every shown item; resuming shows
 * them again. Only lists with a LinearLayoutManager are watched.
 */
public class RecyclerViewExposeHelper {

    private static final int NO_ORIENTATION = -100;

    public interface ExposeListener {
        void onItemViewVisible(int position);

        void onItemViewInvisible(int position, long duration);

        void onViewScrollDirection(String direction);
    }

    private final RecyclerView recyclerView;
    private ExposeListener exposeListener;
    /** The layout manager's orientation, or NO_ORIENTATION while it is not a LinearLayoutManager. */
    int orientation = NO_ORIENTATION;
    /** First and last shown position as of the last scroll, or null. */
    int[] visibleRange;
    /** Shown positions and the time each came into view. */
    private final Map<Integer, Long> shownSince = new HashMap<>();
    private int lastFirstPosition = -1;

    public RecyclerViewExposeHelper(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        recyclerView.addOnScrollListener(new RecyclerViewExposeUtils$1(this));
        Context context = recyclerView.getContext();
        if (context instanceof LifecycleOwner) {
            RecyclerViewExposeUtils$2 observer = new RecyclerViewExposeUtils$2();
            observer.exposeUtils = this;
            ((LifecycleOwner) context).getLifecycle().addObserver(observer);
        }
    }

    /** Items already on screen are reported once the list has laid them out. */
    public void setExposeListener(ExposeListener listener) {
        this.exposeListener = listener;
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                updateRange();
                dispatch();
            }
        });
    }

    private void resolveOrientation() {
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        orientation = manager instanceof LinearLayoutManager
                ? ((LinearLayoutManager) manager).getOrientation() : NO_ORIENTATION;
    }

    private void updateRange() {
        resolveOrientation();
        if (orientation == NO_ORIENTATION) {
            return;
        }
        visibleRange = orientation == RecyclerView.HORIZONTAL ? horizontalRange(recyclerView) : verticalRange(recyclerView);
    }

    private int[] horizontalRange(RecyclerView list) {
        return shownRange(list, true);
    }

    private int[] verticalRange(RecyclerView list) {
        return shownRange(list, false);
    }

    private int[] shownRange(RecyclerView list, boolean horizontal) {
        LinearLayoutManager manager = (LinearLayoutManager) list.getLayoutManager();
        int first = manager.findFirstVisibleItemPosition();
        int last = manager.findLastVisibleItemPosition();
        if (first == RecyclerView.NO_POSITION || last == RecyclerView.NO_POSITION) {
            return null;
        }
        while (first < last && !isHalfShown(manager.findViewByPosition(first), list, horizontal)) {
            first++;
        }
        while (last > first && !isHalfShown(manager.findViewByPosition(last), list, horizontal)) {
            last--;
        }
        if (!isHalfShown(manager.findViewByPosition(first), list, horizontal)) {
            return null;
        }
        return new int[]{first, last};
    }

    private static boolean isHalfShown(View child, RecyclerView list, boolean horizontal) {
        if (child == null) {
            return false;
        }
        int start = horizontal ? child.getLeft() : child.getTop();
        int end = horizontal ? child.getRight() : child.getBottom();
        int size = end - start;
        int shown = Math.min(end, horizontal ? list.getWidth() : list.getHeight()) - Math.max(start, 0);
        return size > 0 && shown * 2 >= size;
    }

    /** Reports the items that came into view and those that left it since the last report. */
    private void dispatch() {
        if (exposeListener == null) {
            return;
        }
        long now = System.currentTimeMillis();
        List<Integer> left = new ArrayList<>();
        for (Integer position : shownSince.keySet()) {
            if (visibleRange == null || position < visibleRange[0] || position > visibleRange[1]) {
                left.add(position);
            }
        }
        for (Integer position : left) {
            exposeListener.onItemViewInvisible(position, now - shownSince.remove(position));
        }
        if (visibleRange == null) {
            return;
        }
        for (int position = visibleRange[0]; position <= visibleRange[1]; position++) {
            if (!shownSince.containsKey(position)) {
                shownSince.put(position, now);
                exposeListener.onItemViewVisible(position);
            }
        }
        int first = visibleRange[0];
        if (lastFirstPosition >= 0 && first != lastFirstPosition) {
            boolean forward = first > lastFirstPosition;
            if (orientation == RecyclerView.HORIZONTAL) {
                exposeListener.onViewScrollDirection(forward ? "left" : "right");
            } else {
                exposeListener.onViewScrollDirection(forward ? "up" : "down");
            }
        }
        lastFirstPosition = first;
    }

    /** Ends every shown item, reporting how long it was in view. */
    private void hideAll() {
        if (exposeListener == null) {
            shownSince.clear();
            return;
        }
        long now = System.currentTimeMillis();
        for (Map.Entry<Integer, Long> entry : shownSince.entrySet()) {
            exposeListener.onItemViewInvisible(entry.getKey(), now - entry.getValue());
        }
        shownSince.clear();
    }

    // Entry points of the scroll listener (RecyclerViewExposeUtils$1) and the lifecycle observer
    // (RecyclerViewExposeUtils$2).

    static void resolveOrientationFor(RecyclerViewExposeHelper helper) {
        helper.resolveOrientation();
    }

    static int[] horizontalRangeOf(RecyclerViewExposeHelper helper, RecyclerView list) {
        return helper.horizontalRange(list);
    }

    static int[] verticalRangeOf(RecyclerViewExposeHelper helper, RecyclerView list) {
        return helper.verticalRange(list);
    }

    static void dispatchFor(RecyclerViewExposeHelper helper) {
        helper.dispatch();
    }

    static void updateRangeAndDispatch(RecyclerViewExposeHelper helper) {
        helper.updateRange();
        helper.dispatch();
    }

    static void hideAllFor(RecyclerViewExposeHelper helper) {
        helper.hideAll();
    }
}
