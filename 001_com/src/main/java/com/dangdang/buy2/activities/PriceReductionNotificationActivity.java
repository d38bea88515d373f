/*
 * Lets a user ask to be told when a product's price drops. It shows the current price passed in
 * the intent, a field for the wished price and a phone field, and sends a ProductDownNotifyRequest
 * on submit. onCreate sets the layout and page id, then initViews finds the views and hooks up
 * clicks, and initData fills the price line and the phone. The phone comes from the stored login
 * info when present; otherwise a UserMobileRequest is sent and a text watcher is put on the phone
 * field. finishWithResult packs a request's error code and message into an OK result and closes
 * the page.
 */
package com.dangdang.buy2.activities;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.core.log.DebugLog;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.loginplug.utils.LoginStore;
import com.dangdang.request.ProductDownNotifyRequest;
import com.dangdang.request.UserMobileRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

import java.lang.ref.WeakReference;

/**
 * 降价通知页
 */
@NBSInstrumented
public class PriceReductionNotificationActivity extends NormalActivity implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final int requestCode = 3600001;

    private ImageView backButton;
    private TextView submitButton;
    EditText expectPriceInput;
    EditText phoneInput;
    private TextView currentPriceView;
    String phoneNumber;
    String expectPrice;
    /**
     * True only when initData found a stored login phone. It decides whether submit rereads the
     * phone field and whether the phone watcher is added.
     */
    boolean phoneFilled;
    private String salePrice;
    private String productId;
    /**
     * Set in initData to this activity; isActivityAlive reads it.
     */
    WeakReference<PriceReductionNotificationActivity> activityRef;

    /**
     * 提交结果带回上一页并关闭
     */
    void finishWithResult(ProductDownNotifyRequest request) {
        if (PatchProxy.proxy(new Object[]{request}, this, changeQuickRedirect, false, 4844,
                new Class[]{ProductDownNotifyRequest.class}, void.class).isSupported) {
            return;
        }
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        // The result code is RESULT_OK whatever the request returned, so the caller must check
        // errorCode and errorMessage to know the outcome.
        bundle.putInt("errorCode", request.getErrorCode());
        bundle.putString("errorMessage", request.getErrorMsg());
        intent.putExtras(bundle);
        setResult(RESULT_OK, intent);
        // The keyboard is hidden before finish, while the activity's window still exists.
        CommonUtils.hideSoftInput(this);
        finish();
    }

    /**
     * 页面是否仍然有效
     */
    boolean isActivityAlive() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4845,
                new Class[0], boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Reports false when the reference was cleared or the page is finishing, and true only
        // when both tests pass.
        return activityRef.get() != null && !activityRef.get().isFinishing();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(this.getClass().getName());
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 4839,
                new Class[]{Bundle.class}, void.class).isSupported) {
            // The create trace is closed even when the proxy takes the call.
            NBSAppInstrumentation.activityCreateEndIns();
            return;
        }
        super.onCreate(savedInstanceState);
        // Order matters: the layout must exist for initViews to find views, and initData writes
        // into those views.
        setContentView(R.layout.price_reduction_notification);
        setPageId(1941);
        initViews();
        initData();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    /**
     * 初始化UI
     */
    private void initViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4840, new Class[0],
                void.class).isSupported) {
            return;
        }
        backButton = (ImageView) findViewById(R.id.iv_back);
        submitButton = (TextView) findViewById(R.id.submit);
        expectPriceInput = (EditText) findViewById(R.id.expect_price);
        phoneInput = (EditText) findViewById(R.id.phone_number);
        currentPriceView = (TextView) findViewById(R.id.current_price);
        // Click listeners are set only after the back and submit views are found.
        registerListener();
    }

    /**
     * 添加点击事件的监听
     */
    private void registerListener() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4841, new Class[0],
                void.class).isSupported) {
            return;
        }
        backButton.setOnClickListener(this);
        submitButton.setOnClickListener(this);
    }

    /**
     * 初始化数据
     */
    private void initData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4842, new Class[0],
                void.class).isSupported) {
            return;
        }
        // Without extras, salePrice and productId stay null and are passed as null to the request
        // on submit.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            salePrice = extras.getString("saleprice");
            productId = extras.getString("pid");
        }
        activityRef = new WeakReference<PriceReductionNotificationActivity>(this);
        // The price line is HTML with two font spans and a bold price; Html.fromHtml turns it into
        // styled text for the view.
        String text = "<font color='#222222'>当前价格: </font><font color='#FF463C'><b>¥ " + salePrice + "</b></font>";
        currentPriceView.setText(Html.fromHtml(text));
        // A non-empty stored phone is shown in bold, copied into phoneNumber and marks
        // phoneFilled.
        String mobile = LoginStore.getInstance(this).getLoginInfo().getPhone();
        if (!CommonUtils.isEmptyString(mobile)) {
            phoneInput.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            phoneInput.setText(mobile);
            phoneNumber = mobile;
            phoneFilled = true;
        } else {
            // 去获取手机号
            UserMobileRequest userMobileRequest = new UserMobileRequest(this);
            // Toasts are off for this lookup; the callback gets both this activity and the
            // request.
            userMobileRequest.setShowToast(false);
            userMobileRequest.asyncJsonRequest(new PriceReductionResponseCallback(this,userMobileRequest));
        }
        // The wished-price watcher is always attached. The phone watcher is attached only when no
        // stored phone filled the field.
        expectPriceInput.addTextChangedListener(new PriceInputWatcher(this));
        if (!phoneFilled) {
            phoneInput.addTextChangedListener(new PriceReductionTextWatcher(this));
        }
        // Cuts expectPrice to two decimals: "12.345" splits into "12" and "345" and becomes
        // "12.34". A value ending in "." is skipped, since its split has no second element to
        // read.
        if (!TextUtils.isEmpty(expectPrice) && expectPrice.contains(".") && !expectPrice.endsWith(".")) {
            String[] price = expectPrice.split("\\.");
            if (price[1].length() > 2) {
                expectPrice = price[0] + "." + price[1].substring(0, 2);
            }
        }
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 4843, new Class[]{View.class},
                void.class).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        switch (v.getId()) {
            case R.id.iv_back:
                CommonUtils.hideSoftInput(PriceReductionNotificationActivity.this);
                finish();
                break;
            case R.id.submit:
                // Logs the submit tap (event 7026) against this page's id before the request is
                // sent.
                DebugLog.logEvent(mContext, getPageID(), 7026, "", "", 0, "");

                // With a stored phone, the possibly edited field text replaces phoneNumber;
                // otherwise phoneNumber is sent as it stands.
                if (phoneFilled) {
                    phoneNumber = phoneInput.getText().toString();
                }
                // Sends phone, wished price, current price and product id. Toasts are on here,
                // unlike the phone lookup.
                ProductDownNotifyRequest request = new ProductDownNotifyRequest(this, phoneNumber, expectPrice, salePrice, productId);
                request.setShowToast(true);
                request.asyncJsonRequest(new PriceReductionErrorCallback(this,request));

                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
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
