/*
 * Schedules a Runnable to run on a view's next animation frame. On API 16 and later it uses
 * View.postOnAnimation. On older platforms it uses a 16 ms postDelayed, which is about one frame
 * at 60 Hz.
 */
package com.dangdang.business.image.pictureviewer.photoview;

import android.os.Build;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ViewPostHelper {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static void postOnAnimationCompat(final View view, final Runnable runnable) {
        if (PatchProxy.proxy(new Object[]{view, runnable}, null, changeQuickRedirect, true, 1514, new Class[]{View.class, Runnable.class}, Void.TYPE).isSupported) {
            return;
        }
        // JELLY_BEAN is API 16, the first level with View.postOnAnimation; keeping that call in
        // its own method keeps it off the older path.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            postOnAnimation(view, runnable);
        } else {
            view.postDelayed(runnable, 16L);
        }
    }

    private static void postOnAnimation(final View view, final Runnable runnable) {
        if (PatchProxy.proxy(new Object[]{view, runnable}, null, changeQuickRedirect, true, 1515, new Class[]{View.class, Runnable.class}, Void.TYPE).isSupported) {
            return;
        }
        view.postOnAnimation(runnable);
    }
}
