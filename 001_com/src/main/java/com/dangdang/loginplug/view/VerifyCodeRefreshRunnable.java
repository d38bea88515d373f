/*
 * Runs after the refresh delay and hands the data held by the view's vcodeRequest to
 * loadVerifyCode.
 */
package com.dangdang.loginplug.view;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 验证码刷新或者加载的runnable。
 */
public final class VerifyCodeRefreshRunnable
implements Runnable
{
	public static ChangeQuickRedirect changeQuickRedirect;

    final VerifyCodeRefreshCallback callback;

    VerifyCodeRefreshRunnable(VerifyCodeRefreshCallback refreshCallback)
    {
        callback = refreshCallback;
    }

    @Override
    public final void run()
    {
    	if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 36608, new Class[0], Void.TYPE).isSupported)
    	{
    		// vcodeData is read when the runnable runs, not when the callback fired.
    		callback.view.loadVerifyCode(callback.view.vcodeRequest.vcodeData);
    	}
    }
}
