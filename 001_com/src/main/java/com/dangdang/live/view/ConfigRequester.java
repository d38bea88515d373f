/*
 * Sends an asynchronous live-status request for a given id and hands its outcome to a
 * ResultListener2 through ConfigResponseCallback. Instances come only from create, which stores
 * the context and listener. request checks shouldAbort before sending, and the callback checks it
 * again when the response arrives. As a result, nothing reaches the listener once the context is
 * null, its Activity is finishing, or the listener is null.
 */
package com.dangdang.live.view;

import android.app.Activity;
import android.content.Context;

import com.dangdang.live.request.LiveStatusRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class ConfigRequester implements Requester {
    public static ChangeQuickRedirect changeQuickRedirect;
    ResultListener2 listener;
    private Context context;

    public static ConfigRequester create(Context context, ResultListener2 listener) {
        // A hot-patch redirect may supply the instance; otherwise a new requester is built from
        // the two arguments.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, listener}, null, changeQuickRedirect, true, 30822, new Class[]{Context.class, ResultListener2.class}, ConfigRequester.class);
        if (result.isSupported) {
            return (ConfigRequester) result.result;
        }
        return new ConfigRequester(context, listener);
    }

    private ConfigRequester(Context context, ResultListener2 listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public final void request(String id) {
        if (PatchProxy.proxy(new Object[]{id}, this, changeQuickRedirect, false, 30823, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // No request is sent when there is no context or listener to deliver a result to.
        if (shouldAbort()) return;
        final LiveStatusRequest request = new LiveStatusRequest(context, id);
        // Toast and loading indicator are both turned off, so the request runs without visible
        // feedback.
        request.setShowToast(false);
        request.setShowLoading(false);
        request.asyncJsonRequest(new ConfigResponseCallback(this, request));
    }

    public final boolean shouldAbort() {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 30824, new Class[]{}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        if (context == null) {
            return true;
        }
        // Only an Activity context can be tested for finishing; any other non-null context passes
        // this check.
        if (context instanceof Activity) {
            if (((Activity) context).isFinishing()) {
                return true;
            }
        }
        if (listener == null) {
            return true;
        }
        return false;
    }
}
