/*
 * Request callback that, when an ApiRequest calls back, posts an empty message to the fragment's
 * countdown handler, picking the message by whether the SMS panel is showing.
 */
package com.dangdang.verify.fragment;

import android.view.View;

import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class BindWXLoginCheckCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    final BindWXLoginFragment fragment;


    BindWXLoginCheckCallback(BindWXLoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33883, new Class[0], void.class).isSupported) {
            return;
        }
        // A visible SMS panel sends message 4 and any other visibility sends 2; the handler
        // decides what each one does.
        if (fragment.smsPanel.getVisibility() == View.VISIBLE) {
            fragment.countdownHandler.sendEmptyMessage(4);
        } else {
            fragment.countdownHandler.sendEmptyMessage(2);
        }
    }
}
