/*
 * Same logistics query screen as the first activity, but it uses the alternate layout
 * dd_logistics_b and hosts LogisticsQueryFragmentB. onCreate reads the order id and the
 * from-order-detail flag only when the intent and its extras exist, then adds the fragment with
 * the intent's extras as arguments. The fragment's empty and delivery-info callbacks, along with
 * the back and complain clicks, go to listener objects that hold this activity. showReportFragment
 * passes orderId and reportInfo to a report dialog, and a matching activity result makes the
 * fragment disable its warn-goods action. Lifecycle overrides bracket their super calls with NBS
 * instrumentation.
 */
package com.dangdang.buy2.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.fragment.LogisticsQueryFragmentB;
import com.dangdang.buy2.fragment.LogisticsReportFragment;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.model.LogisticsReportInfo;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

/**
 * 物流查询页面
 */
@NBSInstrumented
public class LogisticsQueryActivityB extends NormalActivity
{

    View evaluateBtnContainer;  // 评价按钮容器
    ImageView complainView;     // 投诉图标
    /**
     * Passed unchanged to each report dialog by showReportFragment; it is never assigned in this
     * class, so it may be null at that point.
     */
    LogisticsReportInfo reportInfo; // 投诉内容
    private EasyTextView backView;
    private LogisticsQueryFragmentB queryFragment;
    /** 订单号 */
    String orderId = "";
    /** 是否从订单详情进入*/
    public boolean fromOrderDetail;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        // Starting the trace before super.onCreate and ending it with activityCreateEndIns at the
        // end of onCreate makes the span cover the whole setup.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dd_logistics_b);
        // Without an intent or extras, orderId keeps its "" default and fromOrderDetail stays
        // false instead of throwing; a present bundle without "OID" still sets orderId to null.
        if(getIntent()!=null && getIntent().getExtras()!=null) {
            orderId = getIntent().getExtras().getString("OID");
            fromOrderDetail = getIntent().getExtras().getBoolean("is_from_orderDetail", false);
        }
        // Runs after setContentView because the view lookups in initWidget need the inflated
        // layout.
        initWidget();
        setPageId(1035);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    /** 初始化界面控件*/
    private void initWidget(){
        initLogisticsFragment();
        evaluateBtnContainer = findViewById(R.id.evaluate_btn_container);
        backView = (EasyTextView) findViewById(R.id.etv_back);
        backView.setOnClickListener(new LogisticsCloseListenerB(this));

        complainView = (ImageView) findViewById(R.id.iv_logistics_complain);
        complainView.setOnClickListener(new LogisticsReportClickListenerB(this));
    }

    /** 初始化物流框架Fragment*/
    private void initLogisticsFragment() {
        queryFragment = new LogisticsQueryFragmentB();
        queryFragment.setOnEmptyListener(new LogisticsErrorListenerB(this));
        queryFragment.setDeliveryInfoListener(new LogisticsQueryListenerB(this));
        Bundle bundle = getIntent().getExtras();
        // The fragment gets the same extras bundle as the activity; when the intent has no extras,
        // getExtras() is null and the fragment gets null arguments.
        queryFragment.setArguments(bundle);
        // The transaction is committed asynchronously, so the fragment attaches after this method
        // returns.
        getSupportFragmentManager().beginTransaction().add(R.id.fl_logistics_container, queryFragment).commit();
    }
    /** 显示投诉对话框*/
    public final void showReportFragment(LogisticsReportFragment fragment){
        fragment.setReportData(orderId, reportInfo);
        fragment.show(getSupportFragmentManager(), "report");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for request code 105 with warn_goods_success set to true calls the
        // fragment; anything else is left to super.
        if(resultCode == Activity.RESULT_OK && requestCode == 105){
            if(data!=null && data.getBooleanExtra("warn_goods_success", false)){
                queryFragment.disableWarnGoods();
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The key action is logged before delegating, and super's result is returned as-is.
        NBSActionInstrumentation.onKeyDownAction(keyCode,getClass().getName());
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
        // Notifying the monitor before super pairs with activityStopped in onStop.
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
