/*
 * Receives the completion of the verification-code check request and defers the result display to
 * VerifyCodeResultRunnable by posting it to a Handler.
 */
package com.dangdang.loginplug.view;

import android.os.Handler;

import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 验证码校验的回调
 */
public final class VerifyCodeCheckCallback
implements ApiRequest2.RequestCallback
{
	public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * This is the watcher that started the request; the runnable reaches the view and the request
     * through it.
     */
    final VerifyCodeInputWatcher watcher;

    VerifyCodeCheckCallback(VerifyCodeInputWatcher inputWatcher)
    {
        watcher = inputWatcher;
    }

    @Override
    public final void callBack()
    {
    	// new Handler() binds to the calling thread's Looper, so callBack must run on a thread
    	// that has one.
    	if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 36605, new Class[0], Void.TYPE).isSupported)
    	{
    		// 通过 Handler 投递校验结果的处理
    		(new Handler()).post(new VerifyCodeResultRunnable(this));
    	}
    }
}
