/*
 * Links a list screen's scrolling to its VideoController so videos autoplay as rows move.
 * bindContext or bindActivity picks up the controller only when the given object implements
 * VideoCallback; until then the controller is null and onScrolled does nothing. Each scroll passes
 * the RecyclerView's layout manager and the stored position to autoPlayOnScroll.
 */
package com.dangdang.buy2.video.ui;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.video.callback.VideoCallback;
import com.dangdang.buy2.video.c.VideoController;
import com.dangdang.buy2.video.b.VideoItem;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class VideoListHelper<T extends VideoItem> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Index handed to autoPlayOnScroll on every scroll; stays 0 until setPosition is called.
     */
    private int position = 0;
    private VideoController<T> controller;

    public final void bindContext(@NonNull Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 24297, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        // A context that is not a VideoCallback leaves the previous controller untouched, so
        // rebinding never clears it.
        if (context instanceof VideoCallback) {
            controller = ((VideoCallback) context).getController();
        }
    }

    public final void bindActivity(@NonNull Activity activity) {
        if (PatchProxy.proxy(new Object[]{activity}, this, changeQuickRedirect, false, 24298, new Class[]{Activity.class}, Void.TYPE).isSupported) {
            return;
        }
        if (activity instanceof VideoCallback) {
            controller = ((VideoCallback) activity).getController();
        }
    }

    public final VideoController<T> getController() {
        return controller;
    }

    public final void onScrolled(RecyclerView recyclerView, int dy) {
        if (PatchProxy.proxy(new Object[]{recyclerView, Integer.valueOf(dy)}, this, changeQuickRedirect, false, 24299, new Class[]{RecyclerView.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (controller != null && recyclerView != null) {
            // Precondition: the RecyclerView must use a LinearLayoutManager or a subclass of it,
            // otherwise this cast throws ClassCastException.
            controller.autoPlayOnScroll((LinearLayoutManager) recyclerView.getLayoutManager(), position);
        }
    }

    public final void setPosition(int position) {
        this.position = position;
    }
}
