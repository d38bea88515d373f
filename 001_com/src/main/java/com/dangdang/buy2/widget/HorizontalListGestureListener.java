/*
 * Turns gestures detected on the horizontal list into list actions. Down and fling go to the
 * list's own handlers. A scroll adds its horizontal distance to the list's pending offset nextX
 * and requests layout. Single taps and long presses are hit-tested against the visible children to
 * fire item callbacks. Item positions add leftViewIndex plus one to the child index, so callbacks
 * get adapter positions rather than child indices.
 */
package com.dangdang.buy2.widget;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class HorizontalListGestureListener extends android.view.GestureDetector.SimpleOnGestureListener {
    public static ChangeQuickRedirect changeRedirect;
    final HorizontalListView listView;

    HorizontalListGestureListener(HorizontalListView horizontallistview) {
        listView = horizontallistview;
    }

    /**
     * Hit-tests in screen coordinates: the child's rectangle comes from getLocationOnScreen plus
     * its width and height, and the event's raw point is tested against it. A child at (100, 200)
     * sized 50 by 30 gives the rectangle [100, 200, 150, 230], so raw (120, 210) is inside. A
     * point at x = 150 is outside, because Rect.contains excludes the right and bottom edges.
     */
    private boolean isTouchInView(MotionEvent motionevent, View view) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{motionevent, view}, this, changeRedirect, false, 25175, new Class[]{MotionEvent.class, View.class}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        Rect rect = new Rect();
        int ai[] = new int[2];
        view.getLocationOnScreen(ai);
        int i = ai[0];
        int j = i + view.getWidth();
        int k = ai[1];
        rect.set(i, k, j, k + view.getHeight());
        return rect.contains((int) motionevent.getRawX(), (int) motionevent.getRawY());
    }

    @Override
    public final boolean onDown(MotionEvent motionevent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{motionevent}, this, changeRedirect, false, 25170, new Class[]{MotionEvent.class}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        return listView.handleDown(motionevent);
    }

    @Override
    public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{e1, e2, Float.valueOf(velocityX), Float.valueOf(velocityY)}, this, changeRedirect, false, 25171, new Class[]{MotionEvent.class, MotionEvent.class, Float.TYPE, Float.TYPE}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        return listView.handleFling(e1, e2, velocityX, velocityY);
    }

    @Override
    public final boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{e1, e2, Float.valueOf(distanceX), Float.valueOf(distanceY)}, this, changeRedirect, false, 25172, new Class[]{MotionEvent.class, MotionEvent.class, Float.TYPE, Float.TYPE}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        synchronized (listView) {
            // distanceX is the previous x minus the current x, so dragging left gives a positive
            // value and raises nextX. The cast drops the fraction, so 12.7 adds 12. The lock is
            // the one the data observer holds while handling data changes.
            listView.nextX += (int) distanceX;
        }
        // Layout reads nextX, so requesting it applies the new offset. Returning true reports the
        // scroll as consumed.
        listView.requestLayout();
        return true;
    }

    @Override
    public final boolean onSingleTapConfirmed(MotionEvent motionevent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{motionevent}, this, changeRedirect, false, 25173, new Class[]{MotionEvent.class}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        // Children are checked in order and the first hit wins. The tap is reported as handled
        // even when no child is hit.
        int i = 0;
        do {
            if (i >= listView.getChildCount()) {
                break;
            }
            View view = listView.getChildAt(i);
            if (isTouchInView(motionevent, view)) {
                if (listView.onItemClickListener != null) {
                    HorizontalListView horizontallistview = listView;
                    // The adapter position is leftViewIndex + 1 + the child index. With
                    // leftViewIndex 4, the first visible child (i = 0) is position 5, and that
                    // same value is used to look up the item id.
                    int j = i + 1 + listView.leftViewIndex;
                    horizontallistview.onItemClickListener.onItemClick(listView, view, listView.leftViewIndex + 1 + i, horizontallistview.adapter.getItemId(j));
                }
                // The selected listener gets the same view, position and id, right after the click
                // listener, so a tap fires both callbacks when both are set.
                if (listView.onItemSelectedListener != null) {
                    HorizontalListView horizontallistview1 = listView;
                    int k = i + 1 + listView.leftViewIndex;
                    horizontallistview1.onItemSelectedListener.onItemSelected(listView, view, listView.leftViewIndex + 1 + i, horizontallistview1.adapter.getItemId(k));
                }
                break;
            }
            i++;
        } while (true);
        return true;
    }

    @Override
    public final void onLongPress(MotionEvent motionevent) {
        boolean flag = PatchProxy.proxy(new Object[]{motionevent}, this, changeRedirect, false, 25174, new Class[]{MotionEvent.class}, Void.TYPE).isSupported;
        if (!flag) {
            // A long press reports only to the long-click listener and stops at the first child
            // hit. A press outside every child does nothing.
            int i = listView.getChildCount();
            int j = 0;
            do {
                if (j >= i) {
                    break;
                }
                View view = listView.getChildAt(j);
                if (isTouchInView(motionevent, view)) {
                    if (listView.onItemLongClickListener != null) {
                        AdapterView.OnItemLongClickListener onitemlongclicklistener = listView.onItemLongClickListener;
                        HorizontalListView horizontallistview = listView;
                        int k = j + 1 + listView.leftViewIndex;
                        onitemlongclicklistener.onItemLongClick(listView, view, listView.leftViewIndex + 1 + j, horizontallistview.adapter.getItemId(k));
                    }
                    return;
                }
                j++;
            } while (true);
        }
    }
}
