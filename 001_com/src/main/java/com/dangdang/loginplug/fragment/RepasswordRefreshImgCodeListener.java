/*
 * Despite its name, this click listener submits the rotate image-code view's current captcha key
 * and code. It passes them to the fragment's sendVerifyRequest and does nothing else.
 */
package com.dangdang.loginplug.fragment;

import android.view.View;

import com.dangdang.verify.view.RotateImgCodeView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

// Submits the result of the rotate image code view
@NBSInstrumented
public final class RepasswordRefreshImgCodeListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final RepasswordOtherMethodFragment fragment;
    /**
     * The view is captured at construction, so the listener reads whatever key and code that view
     * holds at click time.
     */
    final RotateImgCodeView imgCodeView;

    RepasswordRefreshImgCodeListener(RepasswordOtherMethodFragment fragment, RotateImgCodeView imgCodeView) {
        this.fragment = fragment;
        this.imgCodeView = imgCodeView;
    }

    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // A patched call returns early, but still sends the exit event.
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 31527, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // The key comes before the code in the argument order.
        this.fragment.sendVerifyRequest(this.imgCodeView.getCaptchaKey(), this.imgCodeView.getCaptchaCode());
        NBSActionInstrumentation.onClickEventExit();
    }
}
