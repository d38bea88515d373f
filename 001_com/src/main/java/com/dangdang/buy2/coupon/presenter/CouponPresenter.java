/*
 * Drives the cash-coupon purchase screen as the dialog's listener. onLoadStart checks a local
 * cooldown and loads the pack, and onLoadFinish buys without a captcha. When PayCallback asks for
 * a captcha, requestCaptcha loads it into the CouponDialog, onSwitch swaps it, and onSubmit buys
 * with the captcha id and token. The callback classes of this package read and write the shared
 * result objects and pendingAction, which onRetry uses to repeat an interrupted purchase or
 * captcha load. setTitle and setModel must run before loading, because every request sends
 * couponId and view is called without a null check.
 */
package com.dangdang.buy2.coupon.presenter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.dangdang.business.coupon.ActivityLoader;
import com.dangdang.business.coupon.CouponActionListener;
import com.dangdang.business.coupon.CouponDialog;
import com.dangdang.buy2.coupon.CouponCache;
import com.dangdang.buy2.coupon.CouponContract;
import com.dangdang.buy2.coupon.model.CaptchaResult;
import com.dangdang.buy2.coupon.model.CouponDetail;
import com.dangdang.buy2.coupon.model.ExchangeResult;
import com.dangdang.buy2.coupon.request.CashCouponRequest;
import com.dangdang.buy2.coupon.request.PurchaseCashCouponRequest;
import com.dangdang.buy2.coupon.request.RotateLotteryRequest;
import com.dangdang.buy2.paycenter.DDPayCenterActivity;
import com.dangdang.buy2.paycenter.PayUrlBuilder;
import com.dangdang.buy2.paycenter.contract.PayCenterLauncher;
import com.dangdang.buy2.paycenter.model.PayCenterUrl;
import com.dangdang.core.controller.PayCenterUrlRewriter;
import com.dangdang.core.util.DataHelper;
import com.dangdang.core.util.KvStore;
import com.dangdang.utils.PermissionUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.net.URLDecoder;
import java.util.Map;

public final class CouponPresenter implements CouponActionListener, CouponContract.CouponListView {
	public static ChangeQuickRedirect changeQuickRedirect;
	/**
	 * Set by setModel; onLoadStart and CouponRequestCallback call it without a null check.
	 */
	CouponContract.CouponDetailView view;
    Context context;
    /**
     * Created once in the constructor; the callbacks still check it for null before use.
     */
    ActivityLoader loader;
    /**
     * These are created once and reused: each request of the matching kind gets the same object,
     * and its callback reads the result from the presenter's field.
     */
    CouponDetail couponResult = new CouponDetail();
    CaptchaResult captchaResult = new CaptchaResult();
    ExchangeResult exchangeResult = new ExchangeResult();
    /**
     * Coupon id from setTitle; it is sent with every request, serves as the cooldown cache key,
     * and is null until set.
     */
    String couponId;
    // Action to repeat on resume: 0 purchase, 1 captcha, MIN_VALUE none
    int pendingAction = Integer.MIN_VALUE;
    
	public CouponPresenter(Context ctx) {
		context = ctx;
		loader = new CouponDialog(ctx);
		// Registering this presenter lets the dialog report its actions through the
		// CouponActionListener methods below.
		loader.setListener(this);
	}

	@Override
	public final void setModel(CouponContract.CouponDetailView displayer) {
		view = displayer;
	}

	@Override
	public final void onLoadStart() {
		// If an installed Robust patch supports this method, isSupported is true and the body is
		// skipped; every guarded method here opens the same way.
		if (PatchProxy.proxy(new Object[]{null}, this, changeQuickRedirect, false, 11862, new Class[]{Map.class}, Void.TYPE).isSupported) {
			return;
		}
		// The cooldown is checked first; within it no request is sent, and the saved server error
		// or a fixed fallback text is shown instead.
		if (isCashCouponLimit()) {
			if (!TextUtils.isEmpty(DataHelper.getCashCouponError(context))) {
				view.showMessage(DataHelper.getCashCouponError(context));
			} else {
				view.showMessage("很遗憾，现在礼券已经被抢购一空\n礼券正在生产中，请您稍后再试，或尝试抢购其他礼券");
			}
			return;
		}
		if (isContextGone()) {
			return;
		}
		CashCouponRequest request = new CashCouponRequest(context, couponId, couponResult);
		request.setShowLoading(true);
		request.setShowToast(false);
		request.asyncJsonRequest(new CouponRequestCallback(this, request));
	}

	@Override
	public final void onLoadFinish() {
		if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 11864, new Class[]{}, Void.TYPE).isSupported) {
			return;
		}
		// The flag is set before the request and stays set until a callback clears it, so onRetry
		// sends the purchase again if the screen is left while it is in flight.
		pendingAction = 0;
		if (isContextGone()) {
			return;
		}
		// An empty captcha id and token send the purchase without captcha data.
		PurchaseCashCouponRequest request = new PurchaseCashCouponRequest(context, couponId, "", "", exchangeResult);
		request.setShowLoading(true);
		request.setShowToast(false);
		request.setRequestPost(true);
		request.asyncRequest(new PayCallback(this, request));
	}

	@Override
	public final void onResend(Dialog dialog, TextView textView, CountDownTimer timer) {
	}

	@Override
	public final void onSubmit(Dialog dialog, String content, EditText editor) {
	}

	/**
	 * Called from PayCallback when the purchase needs a captcha, and from onRetry.
	 */
	final void requestCaptcha() {
		if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 11865, new Class[]{}, Void.TYPE).isSupported) {
			return;
		}
		// Kept at 1 until a captcha callback clears it, so onRetry reloads the captcha.
		pendingAction = 1;
		if (isContextGone()) {
			return;
		}
		RotateLotteryRequest request = new RotateLotteryRequest(context, couponId, captchaResult);
		request.setShowLoading(true);
		request.setShowToast(false);
		request.asyncJsonRequest(new CaptchaLoadCallback(this, request));
	}

	@Override
	public final void onSwitch() {
		if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 11866, new Class[]{}, Void.TYPE).isSupported) {
			return;
		}
		if (captchaResult == null) {
			return;
		}
		if (isContextGone()) {
			return;
		}
		// Leaves pendingAction unchanged, so onRetry does not repeat an interrupted swap.
		RotateLotteryRequest request = new RotateLotteryRequest(context, couponId, captchaResult);
		request.setShowLoading(true);
		request.setShowToast(false);
		request.asyncJsonRequest(new CaptchaRefreshCallback(this, request));
	}

	@Override
	public final void onSubmit(String captchaId, Dialog dialog, ImageView[] images) {
		if (PatchProxy.proxy(new Object[]{captchaId, dialog, images}, this, changeQuickRedirect, false, 11867, new Class[]{String.class, Dialog.class, ImageView[].class}, Void.TYPE).isSupported) {
			return;
		}
		// Set before the request, as in onLoadFinish; the submit callback then decides whether it
		// stays pending.
		pendingAction = 0;
		if (isContextGone()) {
			return;
		}
		// captchaToken is whatever the last captcha load or swap left in captchaResult.
		PurchaseCashCouponRequest request = new PurchaseCashCouponRequest(context, couponId, captchaId, captchaResult.captchaToken, exchangeResult);
		request.setShowLoading(true);
		request.setShowToast(false);
		request.setRequestPost(true);
		request.asyncRequest(new CaptchaSubmitCallback(this, request, dialog, images));
	}

	@Override
	public final void setTitle(String id) {
		// Stores the given value as couponId; call this before any load, since every request and
		// the cache key use it.
		couponId = id;
	}

	@Override
	public final void onRetry() {
		if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 11868, new Class[]{}, Void.TYPE).isSupported) {
			return;
		}
		// The loader resumes whatever the pending action is; a pendingAction of MIN_VALUE repeats
		// nothing.
		if (loader != null) {
			loader.onResume();
		}
		// A repeated purchase goes through onLoadFinish, so it carries no captcha id or token
		// even when it began in onSubmit.
		if (pendingAction == 0) {
			onLoadFinish();
		} else if (pendingAction == 1) {
			requestCaptcha();
		}
	}

	@Override
	public final void onCancel() {
	}

	public final void onPause() {
		if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 11869, new Class[]{}, Void.TYPE).isSupported) {
			return;
		}
		if (loader != null) {
			loader.onPause();
		}
	}

	@Override
	public final void onReset() {
	}

	final boolean isContextGone() {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 11870, new Class[]{}, Boolean.TYPE);
		if (result.isSupported) {
			return (Boolean) result.result;
		}
		if (context == null) {
			return true;
		}
		// A context that is not an Activity counts as gone only when it is null.
		if(context instanceof Activity && ((Activity)context).isFinishing()) {
			return true;
		}
		return false;
	}

	// Opens the pay center for a "paycenter://" url returned by the purchase request
	final void openPayCenter(String url) {
		if (PatchProxy.proxy(new Object[]{url}, this, changeQuickRedirect, false, 11872, new Class[]{String.class}, Void.TYPE).isSupported) {
			return;
		}
		if (TextUtils.isEmpty(url) || !url.startsWith("paycenter://")) {
			return;
		}
		// The new pay center gets the whole url decoded; the old one gets it split into a flag and
		// an extra part.
		if (PayCenterUrlRewriter.isNewPayCenter(context)) {
			String decodedUrl = URLDecoder.decode(url);
			PayCenterUrl param = new PayCenterUrl(decodedUrl, "194");
			param.flagged = true;
			PayCenterLauncher.startPayCenter(context, param);
			return;
		}
		String[] parts = url.split(";&");
		String[] flagParts = parts[0].split("paycenter://");
		String other = "";
		if (parts.length > 1) {
			other = "&" + parts[1];
		}
		if (flagParts.length > 1) {
			Intent intent = new Intent(context, DDPayCenterActivity.class);
			intent.putExtra("pay_center_flag", flagParts[1] + ";");
			intent.putExtra("PAY_CENTER_OTHER", other);
			intent.putExtra("isFromSettle", false);
			intent.putExtra("isFromCoupon", true);
			PayUrlBuilder.startPayCenter(context, intent);
		}
	}

	// Records the current time (in seconds) for this coupon
	final void receiveCashCouponTime() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11863, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		// With storage permission the seconds go to the file cache, otherwise to the in-memory
		// cache; isCashCouponLimit reads both.
		if (PermissionUtils.hasPermissions(PermissionUtils.storagePermissions())) {
			CouponCache.saveToFile(couponId, (int) (System.currentTimeMillis() / 1000L));
			return;
		}
		CouponCache.put(couponId, (int) (System.currentTimeMillis() / 1000L));
	}

	// True while the recorded time lies within the configured "cash_coupon_limit" minutes
	private boolean isCashCouponLimit() {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 11871, new Class[]{}, Boolean.TYPE);
		if (result.isSupported) {
			return (Boolean) result.result;
		}
		// A stored value of -1 means no time is recorded. Example with cash_coupon_limit 5: the
		// window is 300 seconds, so a time stored at 1000 blocks at 1200 (difference 200) but not
		// at 1400 (400). With no config the limit is 0, so only a time from the same second
		// blocks.
		if (PermissionUtils.hasPermissions(PermissionUtils.storagePermissions())) {
			if (CouponCache.loadFromFile(couponId) == -1 && CouponCache.get(couponId) == -1) {
				return false;
			} else if (CouponCache.loadFromFile(couponId) != -1) {
				// A file entry wins over the memory one and is not removed when it expires.
				if (CouponCache.absDiff(CouponCache.loadFromFile(couponId), (int) (System.currentTimeMillis() / 1000)) > KvStore.getInstance().getInt("cash_coupon_limit", 0) * 60) {
					return false;
				} else {
					return true;
				}
			} else if (CouponCache.loadFromFile(couponId) != -1 || CouponCache.get(couponId) == -1) {
				return false;
			} else if (CouponCache.absDiff(CouponCache.get(couponId), (int) (System.currentTimeMillis() / 1000)) > KvStore.getInstance().getInt("cash_coupon_limit", 0) * 60) {
				// An expired memory entry is dropped so later checks find none.
				CouponCache.remove(couponId);
				return false;
			} else {
				return true;
			}
		} else if (CouponCache.get(couponId) == -1) {
			return false;
		} else if (CouponCache.absDiff(CouponCache.get(couponId), (int) (System.currentTimeMillis() / 1000)) > KvStore.getInstance().getInt("cash_coupon_limit", 0) * 60) {
			CouponCache.remove(couponId);
			return false;
		} else {
			return true;
		}
	}
}
