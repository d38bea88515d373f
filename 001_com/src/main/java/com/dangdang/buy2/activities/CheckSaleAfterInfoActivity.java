/*
 * Screen listing the tracking records of one after-sale request, identified by the
 * reverse_apply_id extra. onCreate sets the title and builds a vertical RecyclerView with a
 * SaleAfterInfoAdapter. It then starts an asynchronous SaleAfterTrackRequest whose result goes to
 * CheckSaleAfterCallback. initView must come before sendRequest so that the list and adapter exist
 * before the request leaves. The lifecycle overrides only add NBS instrumentation around the base
 * calls.
 */
package com.dangdang.buy2.activities;

import android.os.Bundle;
import android.view.KeyEvent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.adapter.SaleAfterInfoAdapter;
import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.model.SaleAfterInfo;
import com.dangdang.request.SaleAfterTrackRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

import java.util.List;

/**
 * 查看售后工单详细信息页面
 * 
 *
 */
@NBSInstrumented
public class CheckSaleAfterInfoActivity extends NormalActivity {
  public static ChangeQuickRedirect quickRedirect;
  
  /** 售后工单信息列表 */
  List<SaleAfterInfo> saleAfterInfos;
  /** 售后工单详细信息适配器 */
  SaleAfterInfoAdapter adapter;
  /**
   * After-sale request id taken from the intent. It is null when the extra is missing and is
   * passed unchanged to every request.
   */
  private String reverseApplyId;
  /** 售后工单详细信息列表 */
  private RecyclerView saleAfterInfoList;
  /** 售后工单详细信息请求 */
  SaleAfterTrackRequest saleAfterInfoRequest;
  
  @Override
  public void onCreate(Bundle savedInstanceState) {
    NBSTraceEngine.startTracing(getClass().getName());
    if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, quickRedirect, false, 3717, new Class[] {Bundle.class}, Void.TYPE).isSupported) {
    	NBSAppInstrumentation.activityCreateEndIns();
        return;
    }
    
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_check_sale_after_info);
    setTitleInfo("退换货详细信息");
    // Must be read before sendRequest, which copies it into the request.
    reverseApplyId = getIntent().getStringExtra("reverse_apply_id");
    initView();
    sendRequest();
    NBSAppInstrumentation.activityCreateEndIns();
  }

  /**
   * 初始化页面
   */
  private void initView() {
    if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 3718, new Class[0], Void.TYPE).isSupported) {
        return;
    }
    
    saleAfterInfoList = (RecyclerView) findViewById(R.id.rv_sale_after_info);
    
    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
    linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
    saleAfterInfoList.setLayoutManager(linearLayoutManager);
    // A null item animator turns off RecyclerView's default add, remove and change animations.
    saleAfterInfoList.setItemAnimator(null);
    // The list keeps this single adapter instance; nothing in this class replaces it later.
    adapter = new SaleAfterInfoAdapter(this, saleAfterInfos);
    saleAfterInfoList.setAdapter(adapter);
  }

  /**
   * 发送请求
   */
  private void sendRequest() {
    if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 3719, new Class[0], Void.TYPE).isSupported) {
        return;
    }
    
    // The request object is created lazily and then reused, so a repeated sendRequest only
    // refreshes the id before sending again.
    if (saleAfterInfoRequest == null) {
        saleAfterInfoRequest = new SaleAfterTrackRequest(this);
    }
	saleAfterInfoRequest.setReverseApplyId(reverseApplyId);
    // The call returns at once; the result arrives later in CheckSaleAfterCallback, which holds a
    // reference to this activity.
    saleAfterInfoRequest.asyncRequest(new CheckSaleAfterCallback(this));
  }
  
  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
	NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
    return super.onKeyDown(keyCode, event);
  }
  
  /**
   * Each lifecycle override either calls super between NBS begin and end hooks or reports start
   * and stop to the state monitor.
   */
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
