/*
 * Receives the JVerification loginAuth result and picks the next step for its
 * JiguangLoginProvider: continue with the server login, close the login activity, or log the
 * failure and fall back to the regular login page.
 */
package com.dangdang.loginplug.quicklogin;

import cn.jiguang.verifysdk.api.VerifyListener;

import com.dangdang.core.log.DebugLog;
import com.dangdang.core.utils.CommonUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class JiguangVerifyListener
        implements VerifyListener
{
    public static ChangeQuickRedirect patchRedirect;
    final JiguangLoginProvider owner;

    JiguangVerifyListener(JiguangLoginProvider jiguangloginprovider)
    {
        owner = jiguangloginprovider;
    }

    public final void onResult(int i, String s, String s1)
    {
        if (PatchProxy.proxy(new Object[]{
                Integer.valueOf(i), s, s1
        }, this, patchRedirect, false, 31590, new Class[]{
                Integer.TYPE, String.class, String.class
        }, Void.TYPE).isSupported)
        {
            return;
        }
        // Code 6000 counts only together with a non-empty token; code 6000 with an empty token
        // falls through to the failure branch below.
        if (i == 6000 && !CommonUtils.isEmptyString(s))
        {
            owner.startLogin(s);
            return;
        }
        // Code 6002 finishes the activity without logging, reporting or falling back.
        if (i == 6002)
        {
            owner.finishActivity();
            return;
        } else
        {
            // Any other code, for example 1234, is logged as "errorCode=1234" and reported
            // together with the token and operator strings before openLoginPage runs.
            DebugLog.logEvent(owner.context, 1720, 7222, "", "type=jg", 0, (new StringBuilder("errorCode=")).append(i).toString(), "");
            DebugLog.reportError(owner.context, "ThirdLoginTokenFailed", (new StringBuilder("极光errorCode:")).append(i).append(",token:").append(s).append(",operator:").append(s1).toString());
            owner.openLoginPage();
            return;
        }
    }
}
