/*
 * Shows the outcome of a payment based on flags in its launching Intent. onCreate sets the base
 * layout, findView caches the views, initData reads the extras and picks one of three screens
 * (ebook success, regular success or failure), and initListeners wires the three ebook buttons to
 * this activity's onClick. The regular success and failure screens are inflated into resultLayout
 * and get their own listener objects, while the ebook buttons are handled here by view id.
 * findView must run before the other two steps because both use the cached views.
 */
package com.dangdang.buy2.paycenter;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.log.DebugLog;
import com.dangdang.utils.PageNavigator;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

@NBSInstrumented
public class DDPayResultActivity extends NormalActivity implements View.OnClickListener {

    /**
     * Created in onCreate before initData runs; showPaySuccess and showPayFailure both inflate
     * their screens with it.
     */
    private LayoutInflater inflater;

    /**
     * Ebook extras read from the Intent; productId and ebookType are passed to the page opened by
     * the read button, and ebookType stays 1 when the extra is absent.
     */
    private boolean isEbook = false;
    private String productId = "";
    private int ebookType = 1;
    /**
     * resultLayout hosts the inflated success or failure view; ebookSuccessLayout is shown in its
     * place for ebook purchases.
     */
    private LinearLayout resultLayout, ebookSuccessLayout;
    private Button goReaderButton, readerDetailButton, readerHomeButton;


    public static ChangeQuickRedirect patchRedirect;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(this.getClass().getName());
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, patchRedirect, false, 17243, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            NBSAppInstrumentation.activityCreateEndIns();
            return;
        }
        super.onCreate(savedInstanceState);
        inflater = LayoutInflater.from(this);
        setContentView(R.layout.activity_pay_result);
        // findView has to come first: initData changes visibility of the cached layouts and
        // initListeners dereferences the cached buttons.
        findView();
        initData();
        initListeners();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    private void initData() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 17247, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        Intent intent = getIntent();
        // A missing PAY_CENTER_RESULT extra counts as success, so the failure screen appears only
        // when the caller passes false.
        boolean payResult = intent.getBooleanExtra("PAY_CENTER_RESULT", true);
        isEbook = intent.getBooleanExtra("is_ebook_extra", false);
        // getStringExtra returns null when the extra is missing, which overwrites the empty-string
        // default.
        productId = intent.getStringExtra("ProductId");
        ebookType = intent.getIntExtra("EBookType", 1);
        // Case choice: true with isEbook shows the ebook layout and hides resultLayout; true
        // without isEbook inflates the regular success view; false ignores isEbook and shows the
        // failure view with a cancel-style back icon.
        if (payResult) {
            if (isEbook) {
                setTitleInfo(getString(R.string.ebook_pay_success));
                ebookSuccessLayout.setVisibility(View.VISIBLE);
                resultLayout.setVisibility(View.GONE);
                DebugLog.info("is ebook product id,mEbookType->"+productId+","+ebookType);
            } else {
                setTitleInfo(getString(R.string.payfor_successed));
                showPaySuccess();
            }
        } else {
            setBackImage(R.drawable.product_cancel);
            setTitleInfo(getString(R.string.pay_center_title));
            showPayFailure();
        }
    }

    private void initListeners() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 17248, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // All three buttons share this activity as listener; onClick tells them apart by view id.
        goReaderButton.setOnClickListener(this);
        readerDetailButton.setOnClickListener(this);
        readerHomeButton.setOnClickListener(this);
    }

    private void findView() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 17244, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        resultLayout = (LinearLayout) findViewById(R.id.ddpay_result_layout);
        ebookSuccessLayout = (LinearLayout) findViewById(R.id.ebook_success_layout);
        goReaderButton = (Button) findViewById(R.id.go_reader_btn);
        readerDetailButton = (Button) findViewById(R.id.reader_detail_btn);
        readerHomeButton = (Button) findViewById(R.id.reader_home_btn);
    }

    private void showPaySuccess() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 17245, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Inflated with a null parent, so the XML root's layout parameters are dropped and addView
        // gives it resultLayout's default parameters.
        final View contentView = inflater.inflate(R.layout.pay_result_succed, null);
        contentView.findViewById(R.id.btn_view_order_list1).setOnClickListener(new MyOrderClickListener(this));
        contentView.findViewById(R.id.btn_goon_shopping).setOnClickListener(new UtilsNavigateClickListener(this));
        // Clearing first keeps exactly one result view in resultLayout even if a show method runs
        // again.
        resultLayout.removeAllViews();
        resultLayout.addView(contentView);
    }

    private void showPayFailure() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 17246, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        final View contentView = inflater.inflate(R.layout.pay_result_failed, null);
        // Each of the failure screen's three buttons gets its own listener object that holds this
        // activity.
        contentView.findViewById(R.id.btn_view_order_list2).setOnClickListener(new OrderListBackClickListener(this));
        contentView.findViewById(R.id.btn_view_order_list1).setOnClickListener(new ResultFinishClickListener(this));
        contentView.findViewById(R.id.btn_view_order_list3).setOnClickListener(new HomeNavigateClickListener(this));
        resultLayout.removeAllViews();
        resultLayout.addView(contentView);
    }

    @Override
    public void setTitleOperate(NormalActivity.TitleOperateSide titleOperate) {

    }

    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 17249, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // Ids not listed fall through with no action, and the exit instrumentation call still runs
        // after the switch.
        switch (view.getId()) {
            case R.id.go_reader_btn:
                // Opens the purchased item using the productId and ebookType taken from the Intent
                // in initData.
                PageNavigator.openPageWithType(this,productId,ebookType);
                break;
            case R.id.reader_detail_btn:
                // Goes through the URL dispatcher with the myorder scheme instead of starting an
                // activity directly.
                UrlDispatcher.getInstance().route(this, "myorder://").execute();
                break;
            case R.id.reader_home_btn:
                PageNavigator.openPageById(this,0);
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Records the key event, then defers to the superclass; the lifecycle overrides below
        // follow the same pattern around their super calls.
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
