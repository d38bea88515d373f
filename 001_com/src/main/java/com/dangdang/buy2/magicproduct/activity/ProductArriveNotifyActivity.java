/*
 * Collects a phone number to register a restock notice for one product and shop, whose ids come
 * from the launching intent's product_id and shop_id extras. onCreate fills the phone field from
 * the logged-in account's stored number, or else starts a UserMobileRequest whose callback is
 * given this activity. On submit, the field's text is checked for presence and mobile format, then
 * sent with an OutOfStockRegistrationRequest. Every method first offers its call to the Robust
 * PatchProxy, and when a patch reports it supported, the original body is skipped.
 */
package com.dangdang.buy2.magicproduct.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.product.comment.OutOfStockRegistrationRequest;
import com.dangdang.utils.StringUtils;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.loginplug.utils.LoginStore;
import com.dangdang.request.UserMobileRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.lang.ref.WeakReference;

@NBSInstrumented
public class ProductArriveNotifyActivity extends NormalActivity implements View.OnClickListener {
    /**
     * Passed with a per-method number to every PatchProxy.proxy call in this class.
     */
    public static ChangeQuickRedirect redirect;
    String phone;
    boolean phoneFromAccount;
    EditText phoneEdit;
    WeakReference<ProductArriveNotifyActivity> activityRef;
    private ImageView backView;
    private TextView submitView;
    private TextView phoneClearView;
    private String productId;
    private String shopId;

    boolean isActivityAlive() {
        // Returns false once the weak reference is cleared or the activity is finishing;
        // activityRef is set in onCreate, so calling this earlier throws NullPointerException.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, redirect, false, 17902, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return activityRef.get() != null && !activityRef.get().isFinishing();
    }

    /** The number the account gave, once filled in, stands as the account's phone when it is a mobile number. */
    void validatePhone() {
        // The flag is overwritten by the format check alone, so a badly formed phone clears it
        // even when the number came from the account.
        phoneFromAccount = StringUtils.isMobileNumber(phone);
    }

    void finishWithResult() {
        if (!PatchProxy.proxy(new Object[0], this, redirect, false, 17901, new Class[0], Void.TYPE).isSupported) {
            // Reports RESULT_OK with an empty intent and closes the keyboard before finishing, so
            // no input stays up over the previous screen.
            setResult(Activity.RESULT_OK, new Intent());
            StringUtils.dismissInput(this);
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(this.getClass().getName());
        // When a patch handles onCreate, the create-end trace still runs so the startTracing call
        // above is closed.
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, redirect, false, 17896, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            NBSAppInstrumentation.activityCreateEndIns();
            return;
        }
        super.onCreate(savedInstanceState);
        // Created before any request is started below, so isActivityAlive has a reference to read
        // by the time a callback can run.
        activityRef = new WeakReference<ProductArriveNotifyActivity>(this);
        setContentView(R.layout.activity_product_arrive_notify_layout);

        // The nested proxy checks make view lookup, listener wiring and data loading separately
        // patchable; wiring needs the views found just before it.
        if (!PatchProxy.proxy(new Object[0], this, redirect, false, 17897, new Class[0], Void.TYPE).isSupported) {
            backView = (ImageView) findViewById(R.id.iv_back);
            submitView = (TextView) findViewById(R.id.submit);
            phoneEdit = (EditText) findViewById(R.id.phone_number);
            phoneClearView = (TextView) findViewById(R.id.phone_number_right);

            if (!PatchProxy.proxy(new Object[0], this, redirect, false, 17898, new Class[0], Void.TYPE).isSupported) {
                backView.setOnClickListener(this);
                submitView.setOnClickListener(this);
                phoneClearView.setOnClickListener(this);
            }
        }

        if (!PatchProxy.proxy(new Object[0], this, redirect, false, 17899, new Class[0], Void.TYPE).isSupported) {
            productId = getIntent().getStringExtra("product_id");
            shopId = getIntent().getStringExtra("shop_id");
            // A non-empty stored account phone is shown and flagged as from the account with no
            // network call; otherwise the number is fetched with its toast suppressed.
            String phoneNum = LoginStore.getInstance(this).getLoginInfo().getPhone();
            if (!StringUtils.isEmpty(phoneNum)) {
                phoneEdit.setText(phoneNum);
                phone = phoneNum;
                phoneFromAccount = true;
            } else {
                UserMobileRequest request = new UserMobileRequest(this);
                request.setShowToast(false);
                request.asyncJsonRequest(new ArriveNotifyResultCallback(this, request));
            }
        }

        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);

        if (PatchProxy.proxy(new Object[]{v}, this, redirect, false, 17900, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }

        // Any other view id falls through to the shared exit tracking at the end.
        switch (v.getId()) {
            case R.id.iv_back:
                StringUtils.hideSoftInput(this);
                finish();
                break;
            case R.id.phone_number_right:
                // Clears only the field; phone keeps its last value until the next submit reads
                // the field again.
                phoneEdit.setText("");
                break;
            case R.id.submit:
                // The field is re-read on every submit, so an account number the user edited is
                // what gets checked and sent.
                phone = phoneEdit.getText().toString();
                if (TextUtils.isEmpty(phone) || phone.length() == 0) {
                    ToastManager.getInstance(this).show("手机号不能为空,请您填写");
                    // Each early return repeats the exit and click tracking so they stay paired
                    // with onClickEventEnter.
                    NBSActionInstrumentation.onClickEventExit();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // A non-empty number must still pass StringUtils.isMobileNumber before any request
                // is built.
                if (!StringUtils.isMobileNumber(phone)) {
                    ToastManager.getInstance(this).show("请您填写正确11位手机号码");
                    NBSActionInstrumentation.onClickEventExit();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }

                // productId and shopId are whatever the intent carried, null if an extra was
                // missing.
                OutOfStockRegistrationRequest request = new OutOfStockRegistrationRequest(this, productId, shopId);
                request.setMobile(phone);
                request.asyncJsonRequest(new ArriveSubscribeResultCallback(this, request));

                break;
        }

        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // These lifecycle overrides only wrap the superclass call with NBS trace calls; onStop
        // reports the stop before super runs.
        NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());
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
