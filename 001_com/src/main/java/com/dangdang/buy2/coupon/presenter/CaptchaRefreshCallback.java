/*
 * Handles the reply to the captcha swap sent by onSwitch. A non-empty image url in the presenter's
 * captchaResult goes to loader.refreshTiles, an empty one is logged and toasted, and a failed
 * request only toasts its message. Unlike the load and retry callbacks, it leaves pendingAction
 * alone and logs no failure codes.
 */
package com.dangdang.buy2.coupon.presenter;

import android.text.TextUtils;

import com.dangdang.buy2.coupon.request.RotateLotteryRequest;
import com.dangdang.core.log.AppLogger;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.request.ApiRequest2.RequestCallback;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CaptchaRefreshCallback implements RequestCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    final CouponPresenter presenter;
    final RotateLotteryRequest request;

    CaptchaRefreshCallback(CouponPresenter pst, RotateLotteryRequest req) {
        presenter = pst;
        request = req;
    }

	@Override
	public final void callBack() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11876, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		// A null context or a finishing activity drops the reply without a toast.
		if (presenter.isContextGone()) {
			return;
		}
		if(request.checkResponse()) { 
			if (TextUtils.isEmpty(presenter.captchaResult.imageUrl)) {
				AppLogger.logError(presenter.context, "CaptchaImageFailed", 
					"errorCode:" + request.getErrorCode() + ",errorMsg:图形验证码为空");
				ToastManager.get(presenter.context).show("验证码获取失败，请稍后再试");
			} else if (presenter.loader != null) {
				presenter.loader.refreshTiles(presenter.captchaResult.imageUrl);
            }
        } else {
        	ToastManager.get(presenter.context).show(request.getErrorMsg());
        }
    }
}
