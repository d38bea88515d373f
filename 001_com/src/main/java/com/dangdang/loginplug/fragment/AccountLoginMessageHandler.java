/*
 * Handles Handler messages for an AccountLoginFragment. A message whose what is 2 refreshes the
 * fragment's captcha view, unless AppConfig.isSlideVcodeAb() returns true. The unpatched path
 * returns false.
 */
package com.dangdang.loginplug.fragment;

import android.os.Handler;
import android.os.Message;

import com.dangdang.core.util.AppConfig;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class AccountLoginMessageHandler implements Handler.Callback
{
    public static ChangeQuickRedirect patchRedirect;
    final AccountLoginFragment fragment;

    AccountLoginMessageHandler(AccountLoginFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final boolean handleMessage(Message message)
    {
        // If a registered patch handles this call, its boolean result is returned and the body
        // below is skipped.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{message}, this, patchRedirect, false, 36150, new Class[]{Message.class}, boolean.class);
        if (result.isSupported)
        {
            return (Boolean) result.result;
        }

        if (message.what == 2
                && !AppConfig.isSlideVcodeAb())
        {
            fragment.captchaView.refresh();
        }
        return false;
    }
}
