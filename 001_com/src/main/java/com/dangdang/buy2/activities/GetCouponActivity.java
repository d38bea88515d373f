/*
 * Claims a coupon identified by the coupon_serial_num extra and reports the outcome back to the
 * caller. onCreate reads the intent, sends the user to login and finishes when no one is logged
 * in, and otherwise sends a CouponRequest2 of type 2 with an empty coupon code. A CouponDialog
 * acts as presenter and calls this activity back through CouponActionListener. Switching,
 * submitting a code, resending and verifying send a CouponRequest2 of type 1, 2, 3 and 4, and
 * every coupon request here carries the same shared fields plus applyActivityParams. A reply ends
 * in handleGetGiftResult or finishWithResult, purchase coupons open the pay center instead of
 * returning a result, and onDestroy posts the held GetGift on EventBus.
 */
package com.dangdang.buy2.activities;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.paycenter.DDPayCenterActivity;
import com.dangdang.buy2.paycenter.PayUrlBuilder;
import com.dangdang.buy2.paycenter.contract.PayCenterLauncher;
import com.dangdang.buy2.paycenter.model.PayCenterUrl;
import com.dangdang.business.coupon.ActivityLoader;
import com.dangdang.business.coupon.CouponActionListener;
import com.dangdang.business.coupon.CouponDialog;
import com.dangdang.business.entity.ResultInfo;
import com.dangdang.core.anydoor.view.toast.AnydoorToastConfig;
import com.dangdang.core.anydoor.view.toast.AnydoorViewHelper;
import com.dangdang.core.controller.PayCenterUrlRewriter;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.util.DataHelper;
import com.dangdang.core.utils.KeyboardUtils;
import com.dangdang.core.util.KvStore;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.model.GetGift;
import com.dangdang.request.CouponRequest2;
import com.dangdang.request.FingerprintRequest;
import com.dangdang.business.util.StatusBarUtils2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

import de.greenrobot.event.EventBus;

import java.net.URLDecoder;

@NBSInstrumented
public class GetCouponActivity extends NormalActivity implements CouponActionListener {
    /**
     * activityId, crowdId and launchPage go onto a request, together with pageCode, only when all
     * three are non-empty; see applyActivityParams.
     */
    private String activityId;
    private String crowdId;
    private String launchPage;
    /**
     * Read from an intent extra near the end of onCreate; the switch in onCreate uses its own
     * local pageCode, not this field.
     */
    private int pageCode;
    String pageFrom;
    Context context;
    String message;
    /**
     * CouponDialog created in onCreate; onDestroy resets it and removes this listener before
     * dropping the reference.
     */
    ActivityLoader presenter;
    /**
     * Latest coupon answer. onSwitch sends nothing while it is null, and onDestroy posts its
     * errorCode and errorMsg.
     */
    GetGift getGift;
    /**
     * onCreate replaces the empty default with the intent extra, which is null when the extra is
     * absent. The value is passed to every request and echoed back by finishWithResult.
     */
    String couponSerialNum = "";
    /** The phone number the coupon's answer shows (showPhoneNum), for the SMS check. */
    String couponCode = "";
    String combinationType = "";
    /**
     * Sent as the source type on every coupon request.
     */
    String sourceType = "2";
    String sourcePageId;
    /**
     * Chooses the path in handleGetGiftResult: a normal coupon returns an error code to the
     * caller, while a purchase coupon opens the pay center.
     */
    boolean isPurchaseCoupon = false;

    String loadKey;
    public static ChangeQuickRedirect patchRedirect;
    /**
     * When true, getCustomLoadingView returns the red dot loading layout.
     */
    private boolean isMonkeyCart = false;
    /**
     * Position passed in by the caller, -1 when absent, and handed back unchanged with the result.
     */
    private int authorCouponPos;

    /**
     * Type 1 request with a loading indicator and no toast; it uses the same parameters as the
     * other coupon requests.
     */
    private void requestCouponInfo() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 4429, new Class[0], Void.TYPE).isSupported) {
            CouponRequest2 request = new CouponRequest2(context, couponSerialNum, 1, loadKey);
            request.setShowLoading(true);
            request.setShowToast(false);
            request.setCombinationType(combinationType);
            request.setSourceType(sourceType);
            request.setPurchaseCoupon(isPurchaseCoupon);
            request.setSourcePageId(sourcePageId);
            applyActivityParams(request);
            request.asyncJsonRequest(new CouponFetchCallback(this, request));
        }
    }

    /**
     * A null gift just finishes. For a normal coupon, the result goes back through
     * finishWithResult, which finishes by itself. For a purchase coupon, the pay center opens only
     * when errorCode is 0, and the activity then finishes either way without setting a result.
     */
    void handleGetGiftResult(GetGift gift) {
        if (!PatchProxy.proxy(new Object[]{gift}, this, patchRedirect, false, 4436, new Class[]{GetGift.class}, Void.TYPE).isSupported) {
            if (gift != null) {
                if (!isPurchaseCoupon) {
                    finishWithResult(gift.errorCode);
                    return;
                }
                if (gift.errorCode == 0) {
                    openPayCenter(gift.app_payment_url);
                }
            }
            finish();
        }
    }

    private void openPayCenter(String paymentUrl) {
        if (!PatchProxy.proxy(new Object[]{paymentUrl}, this, patchRedirect, false, 4437, new Class[]{String.class}, Void.TYPE).isSupported
                && !TextUtils.isEmpty(paymentUrl) && paymentUrl.startsWith("paycenter://")) {
            if (PayCenterUrlRewriter.isNewPayCenter(this)) {
                // The new pay center gets the whole URL after URLDecoder.decode, which decodes
                // with the platform default charset.
                String decodedUrl = URLDecoder.decode(paymentUrl);
                PayCenterLauncher.startPayCenter(this, new PayCenterUrl(decodedUrl));
            } else {
                // url layout: paycenter://<flag>;&<other params>
                String[] parts = paymentUrl.split(";&");
                String[] flagParts = parts[0].split("paycenter://");
                String otherParams = "";
                if (parts.length > 1) {
                    otherParams = "" + parts[1];
                }
                // With no flag text after the scheme, flagParts has fewer than two entries and no
                // pay center starts.
                if (flagParts.length > 1) {
                    Intent intent = new Intent(this, DDPayCenterActivity.class);
                    // Puts back the ; that the split removed, giving abc; in the example.
                    intent.putExtra("pay_center_flag", flagParts[1] + ";");
                    intent.putExtra("PAY_CENTER_OTHER", otherParams);
                    intent.putExtra("isFromSettle", false);
                    intent.putExtra("isFromCoupon", true);
                    PayUrlBuilder.startPayCenter(this, intent);
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        if (!PatchProxy.proxy(new Object[]{savedInstanceState}, this, patchRedirect, false, 4427, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            setSetScreen(true);
            super.onCreate(savedInstanceState);
            StatusBarUtils2.setDefaultStatusBarTransparent(this);
            // context is used by every request and is checked by showCouponToast.
            context = this;
            presenter = new CouponDialog(this);
            presenter.setListener(this);
            Intent intent = getIntent();
            if (intent != null) {
                couponSerialNum = intent.getStringExtra("coupon_serial_num");
                combinationType = intent.getStringExtra("coupon_combination_type");
                isPurchaseCoupon = intent.getBooleanExtra("is_purchase_coupon", false);
                sourcePageId = intent.getStringExtra("h5_source_page_id");
                isMonkeyCart = intent.getBooleanExtra("is_monkey_cart", false);
                // An H5 source page id from the intent takes precedence. Otherwise page_id is
                // mapped to a source id, and a missing or unlisted page gives "0"; for example,
                // page_id 1023 gives "4".
                if (TextUtils.isEmpty(sourcePageId)) {
                    int pageCode = intent.getIntExtra("page_id", -1);
                    switch (pageCode) {
                        case 1010:
                            sourcePageId = "3";
                            break;
                        case 1023:
                            sourcePageId = "4";
                            break;
                        case 1038:
                            sourcePageId = "2";
                            break;
                        case 1827:
                            sourcePageId = "7";
                            break;
                        case 1864:
                            sourcePageId = "1";
                            break;
                        case 1883:
                            sourcePageId = "11";
                            break;
                        case 1912:
                            sourcePageId = "8";
                            break;
                        default:
                            sourcePageId = "0";
                            break;
                    }
                }
                // loadKey goes into every CouponRequest2 constructor and is cleared in onDestroy.
                loadKey = intent.getStringExtra("");
                activityId = intent.getStringExtra("activityId");
                crowdId = intent.getStringExtra("crowdId");
                launchPage = intent.getStringExtra("launchPage");
                pageCode = intent.getIntExtra("",0);
                //作者优惠券位置
                authorCouponPos = intent.getIntExtra("author_coupon_pos", -1);
                pageFrom = intent.getStringExtra("page_from");
            }
            //动态检查是否登陆
            if (!DataHelper.isUserLoggedIn(this)) {
                UrlDispatcher.getInstance().resolveAction(this, "login://").execute();
                finish();
            }
            else {
                // When the fingerprintAB flag is on, a fingerprint request goes out as POST
                // without a toast, loading indicator or callback, so its reply is not handled
                // here.
                if (KvStore.getInstance().getBoolean("fingerprintAB")) {
                    FingerprintRequest fingerprintRequest = new FingerprintRequest(context, "3");
                    fingerprintRequest.setShowToast(false);
                    fingerprintRequest.setShowLoading(false);
                    fingerprintRequest.setRequestPost(true);
                    fingerprintRequest.asyncRequest(null);
                }
                // The first claim is a type 2 request with an empty coupon code, shown with
                // loading and without a toast; GetCouponCallback handles the reply.
                if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 4428, new Class[0], Void.TYPE).isSupported) {
                    CouponRequest2 request = new CouponRequest2(context,couponSerialNum, 2,loadKey);
                    request.setShowLoading(true);
                    request.setShowToast(false);
                    request.setCouponCode("");
                    request.setCombinationType(combinationType);
                    request.setSourceType(sourceType);
                    request.setPurchaseCoupon(isPurchaseCoupon);
                    request.setSourcePageId(sourcePageId);
                    applyActivityParams(request);
                    request.asyncJsonRequest(new GetCouponCallback(this, request));
                }
            }
        }
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public final void onSwitch() {
        // Refreshes only once a coupon answer exists; no loading indicator is shown, and the toast
        // setting is left at the request's default.
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 4430, new Class[0], Void.TYPE).isSupported && getGift != null) {
            CouponRequest2 request = new CouponRequest2(context,couponSerialNum, 1, loadKey);
            request.setShowLoading(false);
            request.setCombinationType(combinationType);
            request.setSourceType(sourceType);
            request.setPurchaseCoupon(isPurchaseCoupon);
            request.setSourcePageId(sourcePageId);
            applyActivityParams(request);
            request.asyncJsonRequest(new CouponRefreshCallback(this, request));
        }
    }

    @Override
    public final void onSubmit(String code, Dialog dialog, ImageView[] verifyImage) {
        // Submits the code typed into the dialog as a type 2 request; the dialog and verify images
        // go to CouponErrorCallback together with the request.
        if (!PatchProxy.proxy(new Object[]{code, dialog, verifyImage}, this, patchRedirect, false, 4431, new Class[]{String.class, Dialog.class, ImageView[].class}, Void.TYPE).isSupported) {
            CouponRequest2 request = new CouponRequest2(context,couponSerialNum, 2, loadKey);
            request.setShowLoading(true);
            request.setShowToast(false);
            request.setCouponCode(code);
            request.setCombinationType(combinationType);
            request.setSourceType(sourceType);
            request.setPurchaseCoupon(isPurchaseCoupon);
            request.setSourcePageId(sourcePageId);
            applyActivityParams(request);
            request.asyncJsonRequest(new CouponErrorCallback(this, request, dialog, verifyImage));
        }
    }

    @Override
    public final void onCancel() {
        // Returns -100 as the coupon error code, then finishes.
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 4432, new Class[0], Void.TYPE).isSupported) {
            finishWithResult(-100);
            finish();
        }
    }

    @Override
    public final void onResend(Dialog dialog, TextView sendTv, CountDownTimer countDownTimer) {
        if (!PatchProxy.proxy(new Object[]{dialog, sendTv, countDownTimer}, this, patchRedirect, false, 4433, new Class[]{Dialog.class, TextView.class, CountDownTimer.class}, Void.TYPE).isSupported) {
            // The send button is disabled before the type 3 request goes out, so it cannot be
            // tapped again while the request is pending; the button, timer and dialog are handed
            // to CountdownCallback.
            sendTv.setEnabled(false);
            CouponRequest2 request = new CouponRequest2(context,couponSerialNum, 3,loadKey);
            request.setCombinationType(combinationType);
            request.setSourceType(sourceType);
            request.setPurchaseCoupon(isPurchaseCoupon);
            request.setSourcePageId(sourcePageId);
            applyActivityParams(request);
            request.asyncJsonRequest(new CountdownCallback(this, request, sendTv, countDownTimer, dialog));
        }
    }

    @Override
    public final void onSubmit(Dialog dialog, String couponNum, EditText editText) {
        if (!PatchProxy.proxy(new Object[]{dialog, couponNum, editText}, this, patchRedirect, false, 4434, new Class[]{Dialog.class, String.class, EditText.class}, Void.TYPE).isSupported) {
            // Empty input sends no request. Otherwise the keyboard is hidden and the text goes out
            // as the verify code of a type 4 request.
            if (TextUtils.isEmpty(couponNum)) {
                showCouponToast("");
            }
            else {
                KeyboardUtils.hideKeyboard(editText, context);
                CouponRequest2 request = new CouponRequest2(context, couponSerialNum, 4, loadKey);
                request.setVerifyCode(couponNum);
                request.setShowToast(false);
                request.setCombinationType(combinationType);
                request.setSourceType(sourceType);
                request.setPurchaseCoupon(isPurchaseCoupon);
                request.setSourcePageId(sourcePageId);
                applyActivityParams(request);
                request.asyncJsonRequest(new VerifyCodeCallback(this, request, dialog, editText));
            }
        }
    }

    /**
     * Closes without setting a result, unlike onCancel.
     */
    public final void onClose() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 4435, new Class[0], Void.TYPE).isSupported) {
            finish();
        }
    }

    /**
     * Returns RESULT_OK with the serial number, the given error code and authorCouponPos, then
     * finishes.
     */
    void finishWithResult(int couponErrorCode) {
        if (!PatchProxy.proxy(new Object[]{couponErrorCode}, this, patchRedirect, false, 4438, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            Intent data = new Intent();
            data.putExtra("coupon_serial_num", couponSerialNum);
            data.putExtra("coupon_error_code", couponErrorCode);
            data.putExtra("author_coupon_pos", authorCouponPos);
            setResult(Activity.RESULT_OK, data);
            finish();
        }
    }

    /**
     * 统一方法处理优惠券toast
     */
    void showCouponToast(final String message) {
        if (!PatchProxy.proxy(new Object[]{message}, this, patchRedirect, false, 4439, new Class[]{String.class}, Void.TYPE).isSupported) {
            // pageFrom falls back to "none" when it is null or empty.
            if (pageFrom == null || TextUtils.isEmpty(pageFrom)) {
                pageFrom = "none";
            }
            // A null context or an empty message shows nothing.
            if (context != null && !TextUtils.isEmpty(message)) {
                // When AnydoorViewHelper.isAnydoorAvailable returns true, ToastManager shows the
                // text. Otherwise a custom toast view is built, and nothing shows if that view
                // comes back null.
                if (AnydoorViewHelper.isAnydoorAvailable(context)) {
                    ToastManager.show(message);
                } else {
                    AnydoorToastConfig testConfig = new AnydoorToastConfig();
                    TextView tv = AnydoorViewHelper.createToastView(context, testConfig);
                    if (tv != null) {
                        tv.setText(message);
                        // The toast uses the application context rather than the activity, is
                        // centred vertically and lasts the short duration.
                        Toast toast = new Toast(getApplicationContext());
                        toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
                        toast.setDuration(Toast.LENGTH_SHORT);
                        toast.setView(tv);
                        toast.show();
                    }
                }
            }
        }
    }

    @Override
    public void finish() {
        // 禁用系统activity切换动画
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 4440, new Class[0], Void.TYPE).isSupported) {
            super.finish();
            // overridePendingTransition has to come right after super.finish() to apply to this
            // exit.
            this.overridePendingTransition(0, 0);
        }
    }

    @Override
    public void onDestroy() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 4441, new Class[0], Void.TYPE).isSupported) {
            // Posted before the presenter is released, so EventBus subscribers receive the last
            // errorCode, errorMsg, serial number and CouponDialog.debugFlag.
            if (getGift != null) {
                EventBus.getDefault().post(new ResultInfo(getGift.errorCode, getGift.errorMsg, couponSerialNum, CouponDialog.debugFlag));
            }
            if (presenter != null) {
                // Removing the listener stops the dialog from calling back into the destroyed
                // activity.
                presenter.reset();
                presenter.setListener(null);
                presenter = null;
            }
            loadKey = null;
            super.onDestroy();
        }
    }

    @Override
    public int getCustomLoadingView() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 4442, new Class[0], Integer.TYPE);
        // A redirect result takes precedence; otherwise the red dot layout is used when
        // isMonkeyCart is set, and the base class layout when it is not.
        return result.isSupported ? ((Integer) result.result).intValue() : this.isMonkeyCart ? R.layout.loading_red_dot_view : super.getCustomLoadingView();
    }

    void applyActivityParams(CouponRequest2 request) {
        // All three of activityId, crowdId and launchPage must be non-empty before they and
        // pageCode are copied onto the request. If, say, crowdId is empty, none of the four is set
        // and the request keeps its own values.
        if (!PatchProxy.proxy(new Object[]{request}, this, patchRedirect, false, 4443, new Class[]{CouponRequest2.class}, Void.TYPE).isSupported && !TextUtils.isEmpty(this.activityId) && !TextUtils.isEmpty(this.crowdId) && !TextUtils.isEmpty(this.launchPage)) {
            request.activityId = this.activityId;
            request.crowdId = this.crowdId;
            request.launchPage = this.launchPage;
            request.pageCode = this.pageCode;
        }
    }
    /**
     * The key and lifecycle overrides from here on only wrap the super calls with NBS
     * instrumentation.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }

}
