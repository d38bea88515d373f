/*
 * Adapts RxFFmpeg's subscriber callbacks to an ISubscroberNotice and adds the job type given at
 * construction to every event. That type is one of CUT_TIME, COMMIT_VIDEO or GET_COVER, or any
 * other int, so a single listener can serve several FFmpeg jobs and tell them apart. The listener
 * is held only weakly: once it has been collected, each callback does nothing. Every callback
 * first offers the call to the Robust patch proxy and returns early if the proxy handles it.
 */
package com.dangdang.buy2.editvideo;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import io.microshow.rxffmpeg.RxFFmpegSubscriber;

import java.lang.ref.WeakReference;

public class DDRxFFmpegSubscriber extends RxFFmpegSubscriber {

    public static final int CUT_TIME = 1;
    public static final int COMMIT_VIDEO = 2;
    public static final int GET_COVER = 3;
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Held weakly so that this subscriber does not by itself keep the listener reachable.
     */
    private final WeakReference<ISubscroberNotice> mWeakReference;
    private final int mType;

    public DDRxFFmpegSubscriber(ISubscroberNotice context, int type) {
        mWeakReference = new WeakReference(context);
        this.mType = type;
    }

    @Override
    public void onFinish() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12242, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The referent is read once into a local, because a second get() could return null if a
        // collection happens between the check and the use.
        ISubscroberNotice notice = mWeakReference.get();
        if (notice != null) {
            notice.onFinish(mType);
        }
    }

    @Override
    public void onProgress(int progress, long progressTime) {
        if (PatchProxy.proxy(new Object[]{new Integer(progress), new Long(progressTime)}, this, changeQuickRedirect, false, 12243, new Class[]{Integer.TYPE, Long.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        ISubscroberNotice notice = mWeakReference.get();
        if (notice != null) {
            notice.onProgress(progress, progressTime, mType);
        }
    }

    @Override
    public void onCancel() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12244, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ISubscroberNotice notice = mWeakReference.get();
        if (notice != null) {
            notice.onCancel(mType);
        }
    }

    @Override
    public void onError(String message) {
        if (PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 12245, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        ISubscroberNotice notice = mWeakReference.get();
        if (notice != null) {
            notice.onError(message, mType);
        }
    }
}
