/*
 * A request callback tied to an activity and a CartCountRequest. When the request finishes it does
 * no work itself: it queues a ResponseRunnable holding this callback, which runs after callBack
 * has returned.
 */
package com.dangdang.loginplug.activity;

import android.os.Handler;

import com.dangdang.request.ApiRequest;
import com.dangdang.request.CartCountRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 *与CartCountRequest关联的一个回调.
 * @Title: DelayedCallback
 * </p>
 */
public final class DelayedCallback implements ApiRequest.RequestCallback2 {

    /**
     * This is the Robust hot-patch hook: when a loaded patch reports isSupported, callBack returns
     * without running its own body.
     */
    public static ChangeQuickRedirect patchRedirect;
    final BaseActivity     activity;
    final CartCountRequest task;

    DelayedCallback(BaseActivity activity, CartCountRequest task) {
        this.activity = activity;
        this.task = task;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 31102, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // new Handler() binds to the calling thread's Looper, so callBack must run on a thread
        // that has one. The runnable reaches activity and task through this object.
        new Handler().post(new ResponseRunnable(this));
    }
}
