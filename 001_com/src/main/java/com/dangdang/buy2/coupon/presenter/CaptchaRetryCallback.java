/*
 * Handles the new captcha loaded after a captcha-dialog purchase was rejected with 402 or 407,
 * reaching the presenter, dialog and image views through the CaptchaSubmitCallback that sent it.
 * On success it decodes the image, cuts four tiles into the parent's views and gives the whole
 * bitmap to the loader. On failure it toasts, closes the dialog, and keeps pendingAction at 1 only
 * for code 96.
 */
package com.dangdang.buy2.coupon.presenter;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.dangdang.buy2.coupon.request.RotateLotteryRequest;
import com.dangdang.core.log.AppLogger;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.request.ApiRequest2.RequestCallback;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CaptchaRetryCallback implements RequestCallback {
	public static ChangeQuickRedirect changeQuickRedirect;
	final RotateLotteryRequest request;
    final CaptchaSubmitCallback parent;

    CaptchaRetryCallback(CaptchaSubmitCallback pt, RotateLotteryRequest req) {
        parent = pt;
        request = req;
    }

	@Override
	public final void callBack() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11878, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		// Returning here leaves pendingAction at 1, as the submit callback set it, so onRetry
		// loads a captcha.
		if (parent.presenter.isContextGone()) {
			return;
		}
		if (request.checkResponse()) {
			// Cleared before the image checks, so an empty url or an undecodable image does not
			// cause a reload on onRetry.
			parent.presenter.pendingAction = Integer.MIN_VALUE;
			if (TextUtils.isEmpty(parent.presenter.captchaResult.imageUrl)) {
				AppLogger.logError(parent.presenter.context, "CaptchaImageFailed",
					"errorCode:" + request.getErrorCode() + ",errorMsg:图形验证码为空");
				ToastManager.get(parent.presenter.context).show("验证码获取失败，请稍后再试");
			} else if (parent.presenter.loader != null) {
				Bitmap img_bmp = parent.presenter.loader.decodeBitmap(parent.presenter.captchaResult.imageUrl);
				// A null bitmap leaves the previous tiles in place.
				if (img_bmp != null) {
					// The captcha image is split into four quarter-width tiles
					int width = img_bmp.getWidth() / 4;
					int height = img_bmp.getHeight() / 4;
					Bitmap bmp1 = Bitmap.createBitmap(img_bmp, 0, 0, width, height);
					Bitmap bmp2 = Bitmap.createBitmap(img_bmp, width, 0, width, height);
					Bitmap bmp3 = Bitmap.createBitmap(img_bmp, width * 2, 0, width, height);
					Bitmap bmp4 = Bitmap.createBitmap(img_bmp, width * 3, 0, width, height);
					parent.views[0].setImageBitmap(bmp1);
					parent.views[1].setImageBitmap(bmp2);
					parent.views[2].setImageBitmap(bmp3);
					parent.views[3].setImageBitmap(bmp4);
					parent.presenter.loader.setBitmap(img_bmp);
				}
			}
        } else {
			ToastManager.get(parent.presenter.context).show(request.getErrorMsg());
			if (parent.dialog != null && parent.dialog.isShowing()) {
				parent.dialog.dismiss();
			}
			int errorCode = request.getErrorCode();
			if (errorCode == 96) {
				parent.presenter.pendingAction = 1;
			} else {
				parent.presenter.pendingAction = Integer.MIN_VALUE;
			}
			if (errorCode == 200
				|| errorCode == 201
				|| errorCode == 300
				|| errorCode == 301
				|| errorCode == 302
				|| errorCode == 400
				|| errorCode == 401
				|| errorCode == 402
				|| errorCode == 403
				|| errorCode == 404
				|| errorCode == 406
				|| errorCode == 407
				|| errorCode == 500
				|| errorCode == 600
				|| errorCode == 10001
				|| errorCode == -10
				|| errorCode == 96
				|| errorCode == 203
				|| errorCode == 405
				|| errorCode == 701
				|| errorCode == 202
				|| errorCode == 802
				|| errorCode == 703
				|| errorCode == 702
				|| errorCode == 1403
				|| errorCode == 801) {
				return;
			}
			AppLogger.logError(parent.presenter.context, "CaptchaImageFailed", 
				"errorCode:" + request.getErrorCode() + ",errorMsg:" + request.getErrorMsg());
        }
        // Reached after success or a logged code, where the value is already MIN_VALUE; code 96
        // returns early above, so its value 1 survives.
        parent.presenter.pendingAction = Integer.MIN_VALUE;
    }
}
