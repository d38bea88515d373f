/*
 * Waits for the verification-code request to finish, then loads its returned data into the view
 * after a delay, through VerifyCodeRefreshRunnable.
 */
package com.dangdang.loginplug.view;

import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 验证码刷新以及加载的Callback.
 */
public final class VerifyCodeRefreshCallback
implements ApiRequest2.RequestCallback
{
	public static ChangeQuickRedirect changeQuickRedirect;

    final VerifyCodeView view;

    VerifyCodeRefreshCallback(VerifyCodeView view)
    {
        this.view = view;
    }

    @Override
    public final void callBack()
    {
    	if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 36607, new Class[0], Void.TYPE).isSupported)
    	{
    		// View.postDelayed runs the runnable on the view's UI thread 300 milliseconds later.
    		view.postDelayed(new VerifyCodeRefreshRunnable(this), 300L);
    	}
    }
}
