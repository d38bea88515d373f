/*
 * Lifecycle observer for a RecyclerViewExposeHelper: on ON_RESUME it recomputes the visible range
 * and dispatches, on ON_PAUSE it hides all items, and it ignores other events. exposeUtils has no
 * constructor setter and must be assigned before events arrive.
 */
package com.dangdang.utils;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class RecyclerViewExposeUtils$2 implements LifecycleEventObserver {
    public static ChangeQuickRedirect changeQuickRedirect;
    RecyclerViewExposeHelper exposeUtils;

    @Override
    public final void onStateChanged(@NonNull LifecycleOwner lifecycleOwner, @NonNull Lifecycle.Event event) {
        if (PatchProxy.proxy(new Object[]{lifecycleOwner, event}, this, changeQuickRedirect, false, 38993, new Class[]{LifecycleOwner.class, Lifecycle.Event.class}, void.class).isSupported) {
            return;
        }
        if (event == Lifecycle.Event.ON_RESUME) {
            RecyclerViewExposeHelper.updateRangeAndDispatch(this.exposeUtils);
        } else if (event == Lifecycle.Event.ON_PAUSE) {
            RecyclerViewExposeHelper.hideAllFor(this.exposeUtils);
        }
    }
}
