/*
 * Handler that forwards each dispatched message to a BaseIMFragment's handleMessage. The base
 * Handler first runs any posted Runnable or callback, and forwarding happens only while the
 * NormalActivity is alive and the fragment is added. The liveness check has its own Robust hook,
 * so a patch can decide it apart from the rest of the dispatch.
 */
package com.dangdang.buy2.im.ui.fragment;

import android.os.Handler;
import android.os.Message;

import com.dangdang.buy2.base.NormalActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.lang.ref.WeakReference;

/**
 * 以弱引用持有Activity与Fragment，防止内存泄露；
 * Activity存活且Fragment已添加时，把消息交给Fragment的handleMessage处理。
 */
public final class FragmentMessageHandler extends Handler {
    public static ChangeQuickRedirect patchRedirect;

    private WeakReference<BaseIMFragment> fragmentRef;
    private WeakReference<NormalActivity> activityRef;

    public FragmentMessageHandler(NormalActivity activity, BaseIMFragment fragment) {
        fragmentRef = new WeakReference<>(fragment);
        activityRef = new WeakReference<>(activity);
    }

    @Override
    public final void dispatchMessage(Message msg) {
        // Starts true and is cleared when the activity reference is missing, collected or
        // finishing.
        boolean isActivityAlive = true;
        if (PatchProxy.proxy(new Object[]{msg}, this, patchRedirect, false, 12792,
                new Class[]{Message.class}, void.class).isSupported) {
            return;
        }
        // The base dispatch runs a posted Runnable first; the fragment then still receives the
        // same message afterwards.
        super.dispatchMessage(msg);
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 12793,
                new Class[0], boolean.class);
        if (result.isSupported) {
            isActivityAlive = (Boolean) result.result;
        } else if (this.activityRef != null) {
            NormalActivity activity = this.activityRef.get();
            if (activity == null || activity.isFinishing()) {
                isActivityAlive = false;
            }
        } else {
            isActivityAlive = false;
        }
        if (isActivityAlive && this.fragmentRef != null) {
            BaseIMFragment fragment = this.fragmentRef.get();
            // isAdded rules out a fragment that has been removed but not yet collected, even
            // though its weak reference still resolves.
            if (fragment != null && fragment.isAdded()) {
                fragment.handleMessage(msg);
            }
        }
    }
}
