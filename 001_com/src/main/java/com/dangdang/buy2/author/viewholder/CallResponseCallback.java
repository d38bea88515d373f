/*
 * Handles the reply to an AuthorCallRequest for an AuthorCallVH. On success it copies the new call
 * count into the holder's data and label, then shows the holder's addView and fades it from opaque
 * to transparent over 800 ms. HideAfterAnimationListener makes the view invisible when the fade
 * ends. On failure, only error code 420018 shows a toast with the server's error message, and
 * other codes produce no feedback.
 */
package com.dangdang.buy2.author.viewholder;

import android.view.View;
import android.view.animation.AlphaAnimation;

import com.dangdang.buy2.author.request.AuthorCallRequest;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CallResponseCallback implements ApiRequest2.RequestCallback {
    final AuthorCallVH holder;
    final AuthorCallRequest response;

    CallResponseCallback(AuthorCallVH holder, AuthorCallRequest response) {
        this.holder = holder;
        this.response = response;
    }

    public static ChangeQuickRedirect quickRedirect;
    @Override
    public final void callBack() {
        if (!PatchProxy.proxy(new Object[0], this, quickRedirect, false, 8053, new Class[0], Void.TYPE).isSupported) {
            if (this.response.checkResponse()) {
                // The count is written to callData before setCallNum reads it back, so the data
                // and the label agree.
                this.holder.callData.setCallNum(this.response.getCallNum());
                this.holder.addView.setVisibility(View.VISIBLE);
                this.holder.setCallNum(this.holder.callData.getCallNum());
                AlphaAnimation aa = new AlphaAnimation(1.0f, 0.0f);
                aa.setAnimationListener(new HideAfterAnimationListener(this));
                aa.setDuration(800L);
                this.holder.addView.startAnimation(aa);
                return;
            }
            int errorCode = this.response.getErrorCode();
            if (errorCode == 420018) {
                ToastManager.with(this.holder.context).show(this.response.getErrorMsg());
            }
        }

    }
}
