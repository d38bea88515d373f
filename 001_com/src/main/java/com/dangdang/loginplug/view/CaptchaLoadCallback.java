/*
 * Handles the reply to a TextVerifySelectorView's captcha request. On a good response it starts
 * loading the captcha image into the selector's image view, stores the captcha key as the
 * selector's verifyId and shows the captcha text. Otherwise it shows a default drawable and calls
 * the adapter's r(). The displayOptions passed in are reused for the image load, and a
 * CaptchaImageLoadListener built on this callback follows that load.
 */
package com.dangdang.loginplug.view;

import android.content.Context;

import com.dangdang.cache.ImageUrlManager;
import com.dangdang.loginplug.R;
import com.dangdang.request.ApiRequest;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class CaptchaLoadCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    final TextVerifySelectorView selectorView;
    final Context context;
    final DisplayImageOptions displayOptions;

    CaptchaLoadCallback(TextVerifySelectorView selectorView, Context context, DisplayImageOptions displayOptions) {
        this.selectorView = selectorView;
        this.context = context;
        this.displayOptions = displayOptions;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31739, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (selectorView.verifyRequester.checkResponse()) {
            // The image load is asynchronous. The key and text below are set at once, before the
            // image has arrived.
            ImageUrlManager.getInstance().displayImageWithOptionsAndListener(context, selectorView.verifyRequester.result.captcha_url, selectorView.verifyCodeView, displayOptions, new CaptchaImageLoadListener(this));
            selectorView.verifyId = selectorView.verifyRequester.result.captcha_key;
            selectorView.showCaptchaText(selectorView.verifyRequester.result.text);
        } else {
            // Decoded through the instrumented BitmapFactory wrapper. setImageBitmap replaces
            // whatever captcha image the view showed before.
            selectorView.verifyCodeView.setImageBitmap(NBSBitmapFactoryInstrumentation.decodeResource(context.getResources(), R.drawable.ic_default_icon));
            selectorView.adapter.r();
        }
    }
}
