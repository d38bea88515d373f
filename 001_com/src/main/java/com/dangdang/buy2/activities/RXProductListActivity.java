/*
 * Lists the products of either an order or an after-sales application, taken from one of two
 * serialized intent extras. "support_list" is checked first, and "details_list" is used only when
 * it is absent. Each source item is copied into an RXProductList row with a formatted price, a
 * quantity string and an image URL. The rows go to RefundProductAdapter with mode 0 for order
 * items or 1 for application items. When neither extra is present, the list view gets no adapter
 * and stays empty.
 */
package com.dangdang.buy2.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.ListView;

import com.dangdang.adapter.RefundProductAdapter;
import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.model.OrderDetailList;
import com.dangdang.model.OrderItem;
import com.dangdang.model.RXApplyInfo;
import com.dangdang.model.RXApplyInfoItem;
import com.dangdang.model.RXProductList;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

import java.util.ArrayList;
import java.util.List;

/**
 * 售后商品列表
 */
@NBSInstrumented
public class RXProductListActivity extends NormalActivity {
	public static ChangeQuickRedirect changeQuickRedirect;
	/** 订单商品列表*/
	private List<OrderItem> orderItems;
	/** 售后申请商品列表*/
	private List<RXApplyInfoItem> applyItems;
	/** 订单商品列表大小*/
	private int itemCount;
	/** 售后申请商品列表大小*/
	private int applyItemCount;
	/** 订单详情*/
	private OrderDetailList orderDetail;
	/** 售后申请详情*/
	private RXApplyInfo applyInfo;
	/** 售后申请商品列表 */
	private List<RXProductList> productList;
	/** 商品列表适配器*/
	private RefundProductAdapter productAdapter;
	/** 商品列表*/
	private ListView productListView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		NBSTraceEngine.startTracing(this.getClass().getName());
		if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 5055, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
			NBSAppInstrumentation.activityCreateEndIns();
			return;
		}
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_rx_product_list);
		// initViews must run first because initData sets the adapter on productListView.
		initViews();
		initData();
		// Assigns the listener field inherited from NormalActivity after the list has been
		// populated.
		listener = new BackClickListener3(this);
		setTitleInfo("商品列表");
		NBSAppInstrumentation.activityCreateEndIns();
	}

	private void initViews() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5057, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		productListView = (ListView) findViewById(R.id.lv_rx_product_list);
	}

	private void initData() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5058, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		Intent intent = getIntent();
		orderDetail = (OrderDetailList) intent.getSerializableExtra("support_list");
		applyInfo = (RXApplyInfo) intent.getSerializableExtra("details_list");
		// An order detail takes precedence even when application info is also present.
		if(orderDetail != null){
			orderItems = orderDetail.mMainItemsList;
			// mMainItemsList must be non-null here; its size bounds the copy loop.
			itemCount = orderItems.size();
			productList = new ArrayList<RXProductList>();
			for(int i = 0;i < itemCount;i++) {
				RXProductList products = new RXProductList();
				products.strProductName = orderItems.get(i).ProductName;
				products.strMoney = formatPrice(orderItems.get(i).bargin_price);
				// The numeric quantity becomes a string by concatenation with an empty string.
				products.strCount = orderItems.get(i).Quantity + "" ;
				products.strImageURL = orderItems.get(i).img_url;
				productList.add(products);
			}
			productAdapter = new RefundProductAdapter(mContext,productList,0);
			productListView.setAdapter(productAdapter);
		}
		else if(applyInfo != null){
			// applyInfo.items must be non-null; its size bounds the loop below.
			applyItems = applyInfo.items;
			applyItemCount = applyItems.size();
			productList = new ArrayList<RXProductList>();
			for(int i = 0;i < applyItemCount;i++) {
				RXProductList products = new RXProductList();
				products.strProductName = applyItems.get(i).productName;
				// The price of an application item comes from its order field and goes through the
				// same formatting.
				products.strMoney = formatPrice(applyItems.get(i).order);
				// Already a string, so it is copied unchanged.
				products.strCount = applyItems.get(i).reversedQuantity;
				products.strImageURL = applyItems.get(i).reverseApplyItemProductImgUrl;
				productList.add(products);
			}
			// Mode 1 marks these rows as application items, against 0 for order items above.
			productAdapter = new RefundProductAdapter(mContext,productList,1);
			productListView.setAdapter(productAdapter);
		}
	}
	
	@Override
	public void onBackPressed(){
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5056, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		super.onBackPressed();
	}
	
	/** 请求报文接收的金额需格式化*/
	private String formatPrice(String str) {
		// Pads an amount to at least two decimals without rounding: null gives "0.00", "12" gives
		// "12.00", and "12.5" gives "12.50", because its tail from the dot, ".5", has length 2.
		PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 5059, new Class[]{String.class}, String.class);
		if (localPatchProxyResult.isSupported) {
			return (String) localPatchProxyResult.result;
		}
		if (str == null) {
			return "0.00";
		}
		int i = str.indexOf(".");
		if (i == -1) {
			return str + ".00";
		}
		// Any other tail is returned as is: "12.50" and "12.345" stay unchanged, and "12." has a
		// one-character tail so it also stays "12.".
		return str.substring(i).length() == 2 ? str + "0" : str;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		NBSActionInstrumentation.onKeyDownAction(keyCode, ""+getClass().getName());
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onRestart() {
		NBSAppInstrumentation.activityRestartBeginIns(""+getClass().getName());
		super.onRestart();
		NBSAppInstrumentation.activityRestartEndIns();
	}

	@Override
	protected void onResume() {
		NBSAppInstrumentation.activityResumeBeginIns(""+getClass().getName());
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

	@Override
	public void setTitleOperate(NormalActivity.TitleOperateSide position) {}

}
