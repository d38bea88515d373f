/*
 * Watches the verification-code input and checks the code once exactly four characters are
 * present. It sends the code, with the view's verifyKey and token, through a CheckVcode request,
 * and VerifyCodeCheckCallback later shows the result icon. Any other length hides that icon, so an
 * edited code never keeps an earlier verdict.
 */
package com.dangdang.loginplug.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.dangdang.loginplug.request.CheckVcode;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 校验验证码是否输入完整的监听器
 */
public final class VerifyCodeInputWatcher
implements TextWatcher
{
	public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The request stored on this view is the same one VerifyCodeResultRunnable reads later to pick
     * the icon.
     */
    final VerifyCodeView verifyCodeView;
    final Context context;

    VerifyCodeInputWatcher(VerifyCodeView verifyCodeView, Context context)
    {
        this.verifyCodeView = verifyCodeView;
        this.context = context;
    }

    @Override
    public final void afterTextChanged(Editable editable)
    {
    	if (!PatchProxy.proxy(new Object[]{editable}, this, changeQuickRedirect, false, 36604, new Class[]{Editable.class}, Void.TYPE).isSupported)
    	{
	        // Only length 4 triggers a check. Typing "123" hides the icon, "1234" sends a request,
	        // and "12345" hides it again.
	        if (editable.length() == 4)
	        {
	            // If either the key or the token is empty, nothing is sent and the icon keeps
	            // whatever state it had.
	            if (TextUtils.isEmpty(verifyCodeView.verifyKey) || TextUtils.isEmpty(verifyCodeView.getVerifyToken()))
	            {
	                return;
	            }
	            if (!verifyCodeView.isInEditMode())
	            {
	                // A fresh request is created for each complete code, with loading and toast
	                // display switched off so the icon is the only feedback.
	                verifyCodeView.checkVcodeRequest = new CheckVcode(context);
	                verifyCodeView.checkVcodeRequest.setShowLoading(false);
	                verifyCodeView.checkVcodeRequest.setShowToast(false);
	            }
	            verifyCodeView.checkVcodeRequest.setVerifyParams(verifyCodeView.verifyKey, verifyCodeView.getVerifyToken(), editable.toString());
	            VerifyCodeCheckCallback callback = new VerifyCodeCheckCallback(this);
	            verifyCodeView.checkVcodeRequest.asyncRequest(callback, false);
	        }
	        else
	        {
	            verifyCodeView.checkResultView.setVisibility(View.INVISIBLE);
	        }
    	}
    }

    @Override
    public final void beforeTextChanged(CharSequence charsequence, int i, int j, int k)
    {
    }

    @Override
    public final void onTextChanged(CharSequence charsequence, int i, int j, int k)
    {
    }
}
