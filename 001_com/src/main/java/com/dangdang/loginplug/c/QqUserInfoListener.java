/*
 * Receives the QQ profile reply that QqLoginHandler.doComplete requests and uses it to complete
 * the QQ login. onComplete copies the nickname and avatar URL into the handler's fields. It then
 * passes them to the handler's listener together with the handler's openId and unionId, a gender
 * string and the type "qq". onError and onCancel only log the problem or show a toast.
 */
package com.dangdang.loginplug.c;

import com.dangdang.core.log.AppLogger;
import com.dangdang.core.utils.ToastManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONObject;

public final class QqUserInfoListener implements IUiListener {
    // Robust hot-patch redirect
    public static ChangeQuickRedirect changeQuickRedirect;

    final QqLoginHandler handler;

    QqUserInfoListener(QqLoginHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onError(UiError uiError) {
        if (PatchProxy.proxy(new Object[]{uiError}, this, changeQuickRedirect, false, 36395, new Class[]{UiError.class}, void.class).isSupported) {
            return;
        }
        int errorCode = uiError.errorCode;
        String errInfo = uiError.errorMessage;
        String errDetail = uiError.errorDetail;
        AppLogger.error("TencentAuthImpl:onError--" + errInfo + "||detail:" + errDetail + "||errorCode:" + errorCode);
        if (handler.context == null) {
            return;
        }
        ToastManager.make(handler.context).show("授权失败");
    }

    @Override
    public void onComplete(Object o) {
        if (PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 36396, new Class[]{Object.class}, void.class).isSupported) {
            return;
        }
        JSONObject jsonResponse = (JSONObject) o;

        // A reply without a nickname is ignored, and no result reaches the listener.
        if (!jsonResponse.isNull("nickname")) {
            try {
                handler.nickname = jsonResponse.getString("nickname");
                // optInt falls back to 0 when gender_type is missing, so gender becomes "0"; a
                // value of 1 gives "1".
                String gender = "" + jsonResponse.optInt("gender_type", 0);
                handler.avatarUrl = jsonResponse.getString("figureurl_qq_2");
                handler.listener.onOpenIdAuthResult(handler.openId, handler.unionId, "qq", handler.nickname, gender, handler.avatarUrl);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onCancel() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 36397, new Class[0], void.class).isSupported) {
            return;
        }
        ToastManager.show("取消授权");
    }

}
