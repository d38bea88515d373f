/*
 * Displays the verification verdict next to the code input. It makes the icon visible and sets the
 * check-mark drawable for a valid, successful response, or the wrong-code drawable otherwise.
 */
package com.dangdang.loginplug.view;

import android.view.View;

import com.dangdang.loginplug.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 验证码校验的runnable。
 */
public final class VerifyCodeResultRunnable
implements Runnable
{
	public static ChangeQuickRedirect changeQuickRedirect;

    final VerifyCodeCheckCallback callback;

    VerifyCodeResultRunnable(VerifyCodeCheckCallback verifyCodeCheckCallback)
    {
        callback = verifyCodeCheckCallback;
    }

    @Override
    public final void run()
    {
    	if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 36606, new Class[0], Void.TYPE).isSupported)
    	{
	        callback.watcher.verifyCodeView.checkResultView.setVisibility(View.VISIBLE);
	        // The && short-circuits: if checkResponse() is false, isSuccess() is not called and
	        // the wrong-code icon is shown. Both calls read the request VerifyCodeInputWatcher
	        // stored on the view.
	        if (callback.watcher.verifyCodeView.checkVcodeRequest.checkResponse() && callback.watcher.verifyCodeView.checkVcodeRequest.isSuccess())
	        {
	            callback.watcher.verifyCodeView.checkResultView.setImageResource(R.drawable.ic_check_vcode);
	        }
	        else
	        {
	            callback.watcher.verifyCodeView.checkResultView.setImageResource(R.drawable.ic_check_vcode_wrong);
	        }
    	}
    }
}
