/*
 * Finds the attached RecyclerView child that spans the list's center line, horizontally or
 * vertically, and returns either that view or its adapter position. Each finder walks the children
 * in index order and returns the first one the private test accepts. So when two children share an
 * edge on the center line, the lower index wins. The test compares the on-screen coordinates of
 * parent and child, which puts both in one frame however the list is scrolled or nested. Each
 * method first passes its arguments to PatchProxy, and returns the proxy's result instead when
 * that result reports itself supported.
 */
package com.dangdang.buy2.widget.recyclerviewpager;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class CenterChildFinder {

    /**
     * Redirect passed to every PatchProxy.proxy call in this class.
     */
    public static ChangeQuickRedirect patchRedirect;

    public CenterChildFinder() {
    }

    /**
     * Returns null when there are no attached children, or when a gap between items lies on the
     * center line.
     */
    public static View findCenterChild(RecyclerView rv) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{rv}, null, patchRedirect, true, 22714, new Class[]{RecyclerView.class}, View.class);
        if (proxy.isSupported) {
            return (View) proxy.result;
        }
        int childCount = rv.getChildCount();
        if (childCount > 0) {
            for (int i = 0; i < childCount; i++) {
                View childAt = rv.getChildAt(i);
                if (isHorizontallyCentered(rv, childAt)) {
                    return childAt;
                }
            }
        }
        return null;
    }

    // Falls back to the child count when no child covers the horizontal center.
    public static int getCenterChildPosition(RecyclerView rv) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{rv}, null, patchRedirect, true, 22715, new Class[]{RecyclerView.class}, Integer.TYPE);
        if (proxy.isSupported) {
            return (Integer) proxy.result;
        }
        int childCount = rv.getChildCount();
        if (childCount > 0) {
            for (int i = 0; i < childCount; i++) {
                View childAt = rv.getChildAt(i);
                if (isHorizontallyCentered(rv, childAt)) {
                    // Can be RecyclerView.NO_POSITION (-1) for a child whose adapter position is
                    // not known, such as one being removed.
                    return rv.getChildAdapterPosition(childAt);
                }
            }
        }
        return childCount;
    }

    public static View findCenterChildVertical(RecyclerView rv) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{rv}, null, patchRedirect, true, 22716, new Class[]{RecyclerView.class}, View.class);
        if (proxy.isSupported) {
            return (View) proxy.result;
        }
        int childCount = rv.getChildCount();
        if (childCount > 0) {
            for (int i = 0; i < childCount; i++) {
                View childAt = rv.getChildAt(i);
                if (isVerticallyCentered(rv, childAt)) {
                    return childAt;
                }
            }
        }
        return null;
    }

    // Falls back to the child count when no child covers the vertical center.
    public static int getCenterChildPositionVertical(RecyclerView rv) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{rv}, null, patchRedirect, true, 22717, new Class[]{RecyclerView.class}, Integer.TYPE);
        if (proxy.isSupported) {
            return (Integer) proxy.result;
        }
        int childCount = rv.getChildCount();
        if (childCount > 0) {
            for (int i = 0; i < childCount; i++) {
                View childAt = rv.getChildAt(i);
                if (isVerticallyCentered(rv, childAt)) {
                    return rv.getChildAdapterPosition(childAt);
                }
            }
        }
        return childCount;
    }

    /**
     * Example: a parent at screen x 100 with width 400 gives a center of 300. A child at x 250
     * with width 100 spans 250 to 350 and passes; one at x 360 fails. Both ends of the span are
     * inclusive.
     */
    private static boolean isHorizontallyCentered(RecyclerView parent, View child) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{parent, child}, null, patchRedirect, true, 22718, new Class[]{RecyclerView.class, View.class}, Boolean.TYPE);
        if (proxy.isSupported) {
            return (Boolean) proxy.result;
        }
        int childCount = parent.getChildCount();
        int[] iArr = new int[2];
        int[] iArr2 = new int[2];
        parent.getLocationOnScreen(iArr);
        // Integer division drops half a pixel for odd widths.
        int width = iArr[0] + (parent.getWidth() / 2);
        if (childCount <= 0) {
            return false;
        }
        child.getLocationOnScreen(iArr2);
        return iArr2[0] <= width && iArr2[0] + child.getWidth() >= width;
    }

    /**
     * Same inclusive test, but on y and heights: a parent at y 0 with height 800 gives a center of
     * 400, which a child spanning 300 to 500 matches.
     */
    private static boolean isVerticallyCentered(RecyclerView parent, View child) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{parent, child}, null, patchRedirect, true, 22719, new Class[]{RecyclerView.class, View.class}, Boolean.TYPE);
        if (proxy.isSupported) {
            return (Boolean) proxy.result;
        }
        int childCount = parent.getChildCount();
        int[] iArr = new int[2];
        int[] iArr2 = new int[2];
        parent.getLocationOnScreen(iArr);
        int height = iArr[1] + (parent.getHeight() / 2);
        if (childCount <= 0) {
            return false;
        }
        child.getLocationOnScreen(iArr2);
        return iArr2[1] <= height && iArr2[1] + child.getHeight() >= height;
    }
}
