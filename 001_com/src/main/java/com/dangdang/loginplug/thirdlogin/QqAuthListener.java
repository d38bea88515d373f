/*
 * Handles a QQ SDK IUiListener response for QQLoginListener. onComplete reads the nickname from
 * the returned JSON, stores it on the owner and reports success through the owner's callback.
 * onCancel and onError show a toast, and onError also logs the message, detail and code. The
 * owner's openId, accessToken, unionId, context and callback must be set before the response
 * arrives.
 */
package com.dangdang.loginplug.thirdlogin;

import com.dangdang.core.log.DebugLog;
import com.dangdang.core.utils.ToastManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONObject;

public final class QqAuthListener
        implements IUiListener
{
    public static ChangeQuickRedirect patchRedirect;
    final QQLoginListener owner;

    QqAuthListener(QQLoginListener qqloginlistener)
    {
        owner = qqloginlistener;
    }

    public final void onCancel()
    {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 31574, new Class[0], Void.TYPE).isSupported)
        {
            return;
        } else
        {
            ToastManager.getInstance(owner.context).showText("\u53D6\u6D88\u6388\u6743");
            return;
        }
    }

    public final void onComplete(Object obj)
    {
        if (PatchProxy.proxy(new Object[] {
            obj
        }, this, patchRedirect, false, 31573, new Class[] {
            Object.class
        }, Void.TYPE).isSupported)
        {
            return;
        }
        JSONObject json = (JSONObject) obj;
        // isNull is true for a missing key as well as a JSON null, and either case skips
        // everything, with no callback and no toast.
        if (!json.isNull("nickname"))
        {
            try
            {
                owner.nickName = json.getString("nickname");
                // getString throws when "figureurl_qq_2" is missing, which skips the callback and
                // lands in the catch below.
                String figureUrl = json.getString("figureurl_qq_2");
                // The literal "qq" goes in the second argument, between the open id and the access
                // token.
                owner.callback.onLoginSuccess(owner.openId, "qq", owner.accessToken, owner.nickName, owner.unionId);
                ToastManager.getInstance(owner.context).showText("\u6388\u6743\u6210\u529F");
            }
            catch (Exception exception)
            {
                // Any exception, including one thrown from the callback, is only printed, and no
                // toast appears.
                exception.printStackTrace();
            }
        }
    }

    public final void onError(UiError uierror)
    {
        if (PatchProxy.proxy(new Object[] {
            uierror
        }, this, patchRedirect, false, 31572, new Class[] {
            UiError.class
        }, Void.TYPE).isSupported)
        {
            return;
        }
        String s = uierror.errorMessage;
        String s1 = uierror.errorDetail;
        int i = uierror.errorCode;
        DebugLog.error((new StringBuilder("TencentAuthImpl:onError--")).append(s).append("||detail:").append(s1).append("||errorCode:").append(i).toString());
        // onError checks the owner's context for null before showing the toast, while onCancel
        // does not check it.
        if (owner.context != null)
        {
            ToastManager.getInstance(owner.context).showText("\u6388\u6743\u5931\u8D25");
        }
    }
}
