/*
 * Receives the service's IVideoCallback calls in the client and hands each one to the listener
 * held by a DDProgressManager, reading that listener afresh on every call.
 */
package com.dangdang.buy2.widget.videoview.ddvideoview;

import android.annotation.SuppressLint;

import com.dangdang.buy2.widget.IVideoCallback;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Client-side IVideoCallback that forwards each service event to manager.listener. When listener
 * is null, the event is dropped. The routing is: setDisplayRect to onVideoSizeChanged, seekTo to
 * onInfo, setTimestamp to onPrepared, play to onCompletion, setSize to onError and stop to
 * refreshLayout.
 */
public class DDVideoProgressPlayManager$4 extends IVideoCallback.Stub {
    public static ChangeQuickRedirect changeRedirect;
    /**
     * The manager is read on every call rather than cached, so replacing manager.listener takes
     * effect from the next event. A null manager would fail on the first callback.
     */
    final DDProgressManager manager;

    DDVideoProgressPlayManager$4(DDProgressManager manager) {
        this.manager = manager;
    }

    @Override
    @SuppressLint({"LongLogTag"})
    public final void setDisplayRect(int left, int top, final int right, final int bottom) {
        // Calls from another process arrive on a binder thread, so the listener methods may run
        // off the main thread.
        if (PatchProxy.proxy(new Object[]{left, top, right, bottom}, this, changeRedirect, false, 22992, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (this.manager.listener != null) {
            // Passes the four values in their original order.
            this.manager.listener.onVideoSizeChanged(left, top, right, bottom);
        }
    }

    @Override
    public final void seekTo(final int position) {
        if (PatchProxy.proxy(new Object[]{position}, this, changeRedirect, false, 22993, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (this.manager.listener != null) {
            // The position becomes onInfo's only argument.
            this.manager.listener.onInfo(position);
        }
    }

    @Override
    public final void setTimestamp(final long duration) {
        if (PatchProxy.proxy(new Object[]{new Long(duration)}, this, changeRedirect, false, 22994, new Class[]{Long.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (this.manager.listener != null) {
            // The long argument goes straight to onPrepared, unchanged.
            this.manager.listener.onPrepared(duration);
        }
    }

    @Override
    public final void play() {
        if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 22995, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (this.manager.listener != null) {
            this.manager.listener.onCompletion();
        }
    }

    @Override
    public final void setSize(final int what, final int extra) {
        if (PatchProxy.proxy(new Object[]{what, extra}, this, changeRedirect, false, 22996, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (this.manager.listener != null) {
            // Passes what and extra through unchanged, in the same order.
            this.manager.listener.onError(what, extra);
        }
    }

    @Override
    public final void setVolume(int value) {
        if (PatchProxy.proxy(new Object[]{value}, this, changeRedirect, false, 22997, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (this.manager.listener != null) {
            VideoPlayerListener callback = this.manager.listener;
        }

    }

    @Override
    public final void pause() {
        if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 22998, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (this.manager.listener != null) {
            VideoPlayerListener callback = this.manager.listener;
        }

    }

    @Override
    public final void stop() {
        if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 22999, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (this.manager.listener != null) {
            // The service calls stop() on every registered callback each time it opens a video, so
            // refreshLayout fires then as well.
            this.manager.listener.refreshLayout();
        }
    }
}
