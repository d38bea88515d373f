/*
 * Runs a mobile top-up screen: it loads recharge prices, then prices a chosen amount or a phone
 * number, and opens the confirmation page when stock is reported. Each request reports to a small
 * callback class. That class checks the response and hands the next step to RechargeHandler
 * through this activity's handler. The fields priceRequest, amountRequest and selectedAmount are
 * state that the callbacks and the handler read at the moment they run. A phone lookup started by
 * submitAmount must succeed before requestByPhone runs, because it uses the lookup's phone info.
 */
package com.dangdang.buy2.recharge;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.widget.MobileRechargeView;
import com.dangdang.model.PhoneNumberInfo;
import com.dangdang.request.PhoneLocationRequest;
import com.dangdang.request.RechargePriceRequest;
import com.dangdang.utils.PageNavigator;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

/**
 * 手机充值
 */
@Deprecated
@NBSInstrumented
public class ActivityMobileRecharge extends NormalActivity {
    /**
     * This is the Robust patch hook. Each method first asks PatchProxy.proxy whether a loaded
     * patch handles the call. When isSupported is true, the patch's result is returned and the
     * body below is skipped.
     */
    public static ChangeQuickRedirect patchRedirect;
    MobileRechargeView contentView;
    /**
     * Set by requestByAmount and by RechargeHandler's -1101 case. AmountRequestRunnable reads it
     * as the amount for requestByPhone. It starts as an empty string.
     */
    String selectedAmount = "";
    /**
     * Every price call replaces this field. The callbacks and RechargeHandler read the response
     * from the field when they run, not from the request they were created for.
     */
    RechargePriceRequest priceRequest = null;
    /**
     * Holds the phone lookup from submitAmount. AmountRequestCallback checks it and
     * AmountRequestRunnable reads its phone info.
     */
    PhoneLocationRequest amountRequest = null;
    /**
     * The no-arg Handler constructor binds to the looper of the thread that constructs the
     * activity, so messages and posted runnables run there.
     */
    Handler handler = new RechargeHandler(this);

    @Override
    public void setTitleOperate(TitleOperateSide titleOperateSide) {

    }

    // 读取启动参数中预设的面额
    String getFaceValue() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 18611, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        Bundle extras = this.getIntent().getExtras();
        // Without extras this returns an empty string. With extras but no FACE_VALUE key,
        // Bundle.getString returns null, which is why RechargeHandler tests the result with
        // TextUtils.isEmpty.
        return extras != null ? extras.getString("FACE_VALUE") : "";
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(this.getClass().getName());
        // The trace end is also called on the patched early return, so it stays paired with
        // startTracing.
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, patchRedirect, false, 18610, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            NBSAppInstrumentation.activityCreateEndIns();
            return;
        }
        super.onCreate(savedInstanceState);
        Bundle bundle = this.getIntent().getExtras();
        setContentView(R.layout.activity_mobile_recharge);

        // When the launch intent has no extras, the view gets an empty Bundle rather than null.
        contentView = new MobileRechargeView(this, bundle == null ? new Bundle() : bundle);
        LinearLayout content_layout = (LinearLayout) findViewById(R.id.normal_content_layout_);
        content_layout.addView(contentView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        // Starts the first price load. Its result comes back through PriceRetryCallback, and the
        // -1101 message then binds the prices into the view.
        requestPrices();
        TextView titleTextView = this.setTitleInfo(this.getString(R.string.mobile_charge_title));
        titleTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.charge_title_info, 0);
        titleTextView.setCompoundDrawablePadding(10);
        titleTextView.setOnClickListener(new ChargeDeclareClickListener(this));
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public void errorLayoutOnClick() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 18612, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // A retry repeats the whole initial load, which shows or hides the error layout again in
        // PriceRetryRunnable.
        this.requestPrices();
    }

    private void requestPrices() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 18613, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Only this initial load passes true to setFinishEnable. No selection is given, so both
        // phone info and amount are null.
        priceRequest = createRequest(true);
        priceRequest.setSelection(null, null);
        priceRequest.asyncRequest(new PriceRetryCallback(this), false);
    }

    public final void requestByAmount(String amount, final String selectedAmount) {
        if (PatchProxy.proxy(new Object[]{amount, selectedAmount}, this, patchRedirect, false, 18614, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Stored here so that a later submitAmount lookup prices the same amount. On success,
        // -1102 carries amount, not this field.
        this.selectedAmount = selectedAmount;
        priceRequest = createRequest(false);
        priceRequest.setSelection(null, amount);
        priceRequest.asyncRequest(new AmountResultCallback(this, amount), false);
    }

    public final void submitAmount(String phoneNo, final String callbackAmount) {
        if (PatchProxy.proxy(new Object[]{phoneNo, callbackAmount}, this, patchRedirect, false, 18615, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // A new lookup replaces any earlier one. On success, requestByPhone receives the looked-up
        // phone info and selectedAmount.
        amountRequest = new PhoneLocationRequest(this);
        amountRequest.setShowLoading(true);
        amountRequest.setShowToast(true);
        amountRequest.setFinishEnable(false);
        amountRequest.setPhoneNumber(phoneNo);
        amountRequest.asyncRequest(new AmountRequestCallback(this), false);
    }

    public final void requestByPhone(PhoneNumberInfo phoneInfo, final String amount) {
        if (PatchProxy.proxy(new Object[]{phoneInfo, amount}, this, patchRedirect, false, 18616, new Class[]{PhoneNumberInfo.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // On success PriceResultCallback sends -1103. RechargeHandler then opens the confirmation
        // page only if the price info has isStock set.
        priceRequest = createRequest(false);
        priceRequest.setSelection(phoneInfo, amount);
        priceRequest.asyncRequest(new PriceResultCallback(this), false);
    }

    private RechargePriceRequest createRequest(boolean showContent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{showContent ? (byte) 1 : (byte) 0}, this, patchRedirect, false, 18617, new Class[]{Boolean.TYPE}, RechargePriceRequest.class);
        if (result.isSupported) {
            return (RechargePriceRequest) result.result;
        }
        RechargePriceRequest request = new RechargePriceRequest(this);
        request.setShowToast(true);
        request.setShowLoading(true);
        request.setFinishEnable(showContent);
        return request;
    }

    public final void openPage(Class<?> clazz, Bundle bundle) {
        if (PatchProxy.proxy(new Object[]{clazz, bundle}, this, patchRedirect, false, 18618, new Class[]{Class.class, Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        Intent intent = new Intent();
        intent.putExtras(bundle);
        intent.setClass(this, clazz);
        PageNavigator.startActivityWithSource(this, intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.proxy(new Object[]{requestCode, resultCode, data}, this, patchRedirect, false, 18620, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        // Results without an intent are ignored, and only request code 11111 is acted on.
        if (data == null) {
            return;
        }

        if (requestCode == 11111) {
            Bundle bundle = data.getExtras();
            if (bundle != null) {
                String phoneNo = bundle.getString("PHONE_NO");
                // A null or empty PHONE_NO fills an empty string, so the view never receives null.
                if (TextUtils.isEmpty(phoneNo)) {
                    contentView.fillPhoneNumber("");
                } else {
                    contentView.fillPhoneNumber(phoneNo);
                }
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // This override and the lifecycle ones below only wrap the super call in monitoring calls.
        NBSActionInstrumentation.onKeyDownAction(keyCode,this.getClass().getName());
        return super.onKeyDown(keyCode, event);

    }

    @Override
    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();

    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();

    }

    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }
}
