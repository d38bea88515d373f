/*
 * Turns a string result into a channel status lookup. onResult starts a quiet ChannelStatusRequest
 * for the given value, and the RequestCallback it passes reports the status back through the
 * MessageCallback. isDetached is checked both before sending and when the reply arrives. So no
 * request starts, and no message is delivered, once the context is null, the activity is finishing
 * or there is no callback.
 */
package com.dangdang.live.view;

import android.app.Activity;
import android.content.Context;

import com.dangdang.live.request.ChannelStatusRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class LiveRequestHelper implements ResultCallback {
    public static ChangeQuickRedirect quickRedirect;
    MessageCallback callback;
    private Context context;

    public static LiveRequestHelper create(Context context, MessageCallback messageCallback) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context, messageCallback}, null, quickRedirect, true, 35635, new Class[]{Context.class, MessageCallback.class}, LiveRequestHelper.class);
        if (proxyResult.isSupported) {
            return (LiveRequestHelper) proxyResult.result;
        }
        return new LiveRequestHelper(context, messageCallback);
    }

    private LiveRequestHelper(Context context, MessageCallback messageCallback) {
        this.context = context;
        this.callback = messageCallback;
    }

    @Override
    public final void onResult(String str) {
        if (PatchProxy.proxy(new Object[]{str}, this, quickRedirect, false, 35636, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        if (!isDetached()) {
            // The request runs without a toast or a loading indicator. RequestCallback holds both
            // this helper and the request so it can read the response later.
            ChannelStatusRequest channelStatusRequest = new ChannelStatusRequest(this.context, str);
            channelStatusRequest.setShowToast(false);
            channelStatusRequest.setShowLoading(false);
            channelStatusRequest.asyncJsonRequest(new RequestCallback(this, channelStatusRequest));
        }
    }

    public final boolean isDetached() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 35637, new Class[0], Boolean.TYPE);
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        }
        boolean z = this.context == null;
        if ((this.context instanceof Activity) && ((Activity) this.context).isFinishing()) {
            z = true;
        }
        // A null callback counts as detached even with a live context, since there is nowhere to
        // deliver the status.
        if (this.callback == null) {
            return true;
        }
        return z;
    }
}
