/*
 * Static view helpers for the toast code: one takes a toast view out of whatever parent holds it,
 * and one tells whether a view is attached to a window.
 */
package com.dangdang.core.anydoor.toast;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

public final class ViewHelper {
    private ViewHelper() {
    }

    /** Takes the view out of its parent, if it has one. */
    public static void remove(View view) {
        if (view == null) {
            return;
        }
        ViewParent parent = view.getParent();
        if (parent instanceof ViewGroup) {
            // A running animation is cleared before the view is removed.
            view.clearAnimation();
            ((ViewGroup) parent).removeView(view);
        }
    }

    public static boolean isAttached(View view) {
        return view != null && view.getWindowToken() != null;
    }
}
