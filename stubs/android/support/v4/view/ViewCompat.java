// Stand-in for the support library's ViewCompat (its served AAR, com.android.support:support-compat, can't stand beside
// androidx.core: aapt refuses their clashing attrs), as the
// waterfall grid library (com.etsy.android.grid) calls it: the framework's own View methods.
package android.support.v4.view;

import android.view.View;

public class ViewCompat {

    public static boolean hasTransientState(View view) {
        return view.hasTransientState();
    }

    public static void postOnAnimation(View view, Runnable action) {
        view.postOnAnimation(action);
    }
}
