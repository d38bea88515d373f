/*
 * Shows the details of one coupon passed in the intent under "COUPON" and decides where its check
 * button leads. onCreate inflates the layout, binds every view in initViewFiled, and then
 * initIntentData fills those views and sets the button's text and visibility, so binding has to
 * come first. For a coupon with no link URL and scope "3", initData starts an async tag request,
 * and showCouponTabs is the package-visible method that turns a tag list into labels in the flow
 * layout. shopId is parsed in initIntentData and read again in onClick, which branches on
 * fromCouponCenter to open a link, a shop page or the coupon product list, or to show a toast.
 */
package com.dangdang.buy2.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.widget.FlowLayout;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.log.DebugLog;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.model.CouponTab;
import com.dangdang.model.MyCoupon;
import com.dangdang.request.CouponTabRequest;
import com.dangdang.utils.PageNavigator;
import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

import java.util.List;

/**
 * 我的礼券详情
 */
@NBSInstrumented
public class CouponDetailActivity extends NormalActivity implements View.OnClickListener{
	/**
	 * Checked at the top of most methods here; when PatchProxy reports the call as supported, the
	 * method returns without running its own body.
	 */
	public static ChangeQuickRedirect patchRedirect;
	/**
	 * 标题
	 */
	private TextView nameView;
	/**
	 * 使用范围
	 */
	private TextView descView;
	/**
	 * 过期时间
	 */
	private TextView dateView;
	/**
	 * 适用渠道
	 */
	private TextView channelView;
	/**
	 * 状态标记
	 */
	private TextView flagView;
	/**
	 * 券号
	 */
	private TextView numberView;
	/**
	 * 面值
	 */
	private TextView valueView;
	/**
	 * 余额
	 */
	private TextView balanceView;
	/**
	 *  适用渠道
	 */
	private TextView detailChannelView;
	/**
	 * 状态
	 */
	private TextView statusView;
	/**
	 * 截止日期
	 */
	private TextView endTimeView;
	/**
	 * 使用范围
	 */
	private TextView detailDescView;
	/**
	 * 来源
	 */
	private TextView sourceView;
	/**
	 * 查看按钮
	 */
	private Button checkButton;

	/**
	 * 左布局
	 */
	private View leftLayout;
	/**
	 * 礼券详细信息
	 */
	private MyCoupon coupon;
	/**
	 * 是否从礼券中心进来
	 */
	private boolean fromCouponCenter = false;
	
	/**
	 * Receives one inflated label per coupon tag in showCouponTabs.
	 */
	FlowLayout flowLayout;
	/**
	 * Container of the tag labels; this class makes it visible only after labels have been added.
	 */
	View tabLayout;
	
	/**
	 * 店铺ID，解析失败时为0
	 */
	private int shopId;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Tracing starts before the patch check, so the early-return branch still calls
		// activityCreateEndIns to close the trace.
		NBSTraceEngine.startTracing(getClass().getName());
		if(PatchProxy.proxy(new  Object[]{savedInstanceState},this,patchRedirect,false,2916,new  Class[]{Bundle.class},Void.TYPE).isSupported){
			NBSAppInstrumentation.activityCreateEndIns();
			return;
		}
	 
		super.onCreate(savedInstanceState);

		setContentView(R.layout.dd_coupon_detail);

		// The same page id 1761 is passed as the page argument of the click logging in onClick.
		setPageId(1761);
		setTitleInfo(getString(R.string.coupon_detail));
		// Must run before initIntentData, which writes into the view fields this method assigns.
		initViewFiled();

		initIntentData();
		NBSAppInstrumentation.activityCreateEndIns();
	}

	/**
	 * 初始化组件
	 */
	private void initViewFiled() {
		if(PatchProxy.proxy(new  Object[]{},this,patchRedirect,false,2917,new  Class[]{},Void.TYPE).isSupported) {
			return;
		}
		leftLayout = findViewById(R.id.coupon_left_layout);
		checkButton = (Button) findViewById(R.id.check_coupon_btn);

		nameView = (TextView) findViewById(R.id.coupon_name_tv);
		descView = (TextView) findViewById(R.id.coupon_des_tv);
		dateView = (TextView) findViewById(R.id.coupon_date_tv);
		channelView = (TextView) findViewById(R.id.coupon_channel_tv);
		flagView = (TextView) findViewById(R.id.coupon_flag_tv);
		numberView = (TextView) findViewById(R.id.coupon_num_tv);
		valueView = (TextView) findViewById(R.id.coupon_value_tv);
		balanceView = (TextView) findViewById(R.id.coupon_balance_tv);

		detailChannelView = (TextView) findViewById(R.id.coupon_detail_channel_tv);
		statusView = (TextView) findViewById(R.id.coupon_status_tv);
		endTimeView= (TextView) findViewById(R.id.coupon_end_time_tv);
		detailDescView= (TextView) findViewById(R.id.coupon_detail_des_tv);
		sourceView= (TextView) findViewById(R.id.coupon_source_tv);
		flowLayout=(FlowLayout) findViewById(R.id.coupon_flow_layout);
		tabLayout=findViewById(R.id.tabLayout);
		
		// onClick handles only this button and tells it apart by comparing the view against
		// checkButton.
		checkButton.setOnClickListener(this);
	}


	/**
	 * 读取Intent中的信息
	 */
	private void initIntentData(){
		if(PatchProxy.proxy(new  Object[]{},this,patchRedirect,false,2918,new  Class[]{},Void.TYPE).isSupported) {
			return;
		}
		Bundle extra = getIntent().getExtras();
		 
		// If no coupon is under this key, coupon stays null and every view keeps its layout
		// defaults.
		coupon = (MyCoupon)extra.get("COUPON");
		
		// 判断表示是否是从礼券中心进来的
		fromCouponCenter = getIntent().getBooleanExtra("from_coupon_center", false);

		if (coupon != null) {
			nameView.setText(coupon.source);// 标题实际显示来源
			descView.setText(coupon.remark);
			channelView.setText(coupon.use_channel);

			// The same flag drives both this badge and the status row further down, so an empty
			// flag hides both.
			if (TextUtils.isEmpty(coupon.flag)) {// 状态标记为空的情况，不显示
				flagView.setVisibility(View.GONE);
			} else {
				flagView.setVisibility(View.VISIBLE);
				flagView.setText(coupon.flag);
			}

			// The coupon number shown here comes from coupon.name; when it is empty, the container
			// and its divider are both hidden, so no blank row is left behind.
			if (!TextUtils.isEmpty(coupon.name)){// 控制券号显示
				findViewById(R.id.coupon_number_container).setVisibility(View.VISIBLE);
				findViewById(R.id.coupon_number_divider).setVisibility(View.VISIBLE);
				numberView.setText(coupon.name);
			}else {
				findViewById(R.id.coupon_number_container).setVisibility(View.GONE);
				findViewById(R.id.coupon_number_divider).setVisibility(View.GONE);
			}
			
			detailChannelView.setText(coupon.use_channel);
			if (TextUtils.isEmpty(coupon.flag)) {
				findViewById(R.id.coupon_status_container).setVisibility(View.GONE);
				findViewById(R.id.coupon_status_divider).setVisibility(View.GONE);
			}else {
				findViewById(R.id.coupon_status_container).setVisibility(View.VISIBLE);
				findViewById(R.id.coupon_status_divider).setVisibility(View.VISIBLE);
				statusView.setText(coupon.flag);
			}
			endTimeView.setText(coupon.valid_date);
			detailDescView.setText(coupon.remark);
			sourceView.setText(coupon.source);
			
			String rmd = getString(R.string.money_symbol);           
			String temp;			
			// Money type "0" means the face value is an amount: it gets the currency symbol in
			// front unless it already contains it. With symbol S, "50" becomes S+"50" and "S50" is
			// kept as is. Any other type is treated as a discount rate, so "8.5" is shown as
			// "8.5折".
			String  couponApplyMoneyType =  StringUtils.nullToEmpty(coupon.couponApplyMoneyType);
			if (couponApplyMoneyType.equals("0")) {
				if (StringUtils.nullToEmpty(coupon.face_value).contains(rmd)) {
					temp = coupon.face_value;
				} else
				{
					temp = rmd + StringUtils.nullToEmpty(coupon.face_value);
				}
				valueView.setText(temp);
			} else {
				temp = StringUtils.nullToEmpty(coupon.face_value) + "折";
				valueView.setText(temp);
			}
			
			
			// The balance row is shown only when money is non-empty and, once the symbol is
			// removed, is not exactly "0.00". "S0.00" hides the row and "S12.30" shows it. The
			// comparison is on exact text, so "0" would still be shown.
			if (!TextUtils.isEmpty(coupon.money) && !coupon.money.replace(rmd, "").equals("0.00")) {
				findViewById(R.id.coupon_balance_container).setVisibility(View.VISIBLE);
				findViewById(R.id.coupon_balance_divider).setVisibility(View.VISIBLE);
				String balanceTemp = coupon.money.contains(rmd) ? coupon.money : rmd + coupon.money;
				balanceView.setText(balanceTemp);
				balanceView.setTextColor(getResources().getColor(R.color.dd_order_price_red));
			}else {
				findViewById(R.id.coupon_balance_container).setVisibility(View.GONE);
				findViewById(R.id.coupon_balance_divider).setVisibility(View.GONE);
			}
			
			// The "before" suffix is appended only to a non-empty end date, so a missing date
			// leaves the view empty.
			String dateStr = coupon.end_date;
			if (!TextUtils.isEmpty(dateStr)) {
				dateStr = dateStr + getString(R.string.before);
			}
			dateView.setText(dateStr);

			String sflag = coupon.flag;
			
			// An expired coupon loses its button and all of its detail texts turn gray; a used
			// coupon only loses its button.
			if("已过期".equals(sflag)){
				checkButton.setVisibility(View.GONE);
				int color = getResources().getColor(R.color.gray);
				numberView.setTextColor(color);
				valueView.setTextColor(color);
				detailChannelView.setTextColor(color);
				statusView.setTextColor(color);
				endTimeView.setTextColor(color);
				detailDescView.setTextColor(color);
				sourceView.setTextColor(color);
			}else if("已使用".equals(sflag)){
				checkButton.setVisibility(View.GONE);
			}

			// The coupon's own background is set first so that the gray gradient below can replace
			// it for expired or used coupons; reversing the order would lose the gray.
			leftLayout.setBackgroundResource(coupon.bgColor);
			
			if("已过期".equals(sflag) || "已使用".equals(sflag)){
				leftLayout.setBackgroundResource(R.drawable.bg_gradient_gray);
				flagView.setBackgroundColor( getResources().getColor(R.color.gray));
			}
			
			// shopId is parsed only when type is non-empty; a null or non-numeric shop_id falls
			// back to 0. A positive id labels the button as entering the shop, and anything else
			// labels it as checking the coupon's shop.
			if(!TextUtils.isEmpty(coupon.type)){
				String id = coupon.shop_id;
				try {
					shopId = Integer.valueOf(id);
				} catch (Exception e) {
					shopId = 0;
				}
				if(shopId > 0){
					checkButton.setText(R.string.dd_product_enter_shop);
				}else{
					checkButton.setText(R.string.check_coupon_shop);
				}
			}
			
			// Server-supplied button text overrides the label chosen above, though the
			// coupon-center branch below can still replace it.
			if(!TextUtils.isEmpty(coupon.btnText)){
				checkButton.setText(coupon.btnText);
			}
			
		   
			// Only a coupon with no link and scope "3" hides the button and asks for tags;
			// initData then further limits the request by flag.
			if(TextUtils.isEmpty(coupon.linkUrl)){
				if("3".equals(coupon.medium_scope_id)){
					checkButton.setVisibility(View.GONE);
					initData();
				}
			}			
			
			// From the coupon center, the button is kept only when there is a link or the scope is
			// one of 0, 1, 2, 4, 5, 6 or 10. Otherwise it is hidden and the method returns.
			if(fromCouponCenter){
				String scopeId = coupon.medium_scope_id;
				if(!TextUtils.isEmpty(coupon.linkUrl) || ("0".equals(scopeId) || "1".equals(scopeId) ||"2".equals(scopeId)
						|| "4".equals(scopeId) || "5".equals(scopeId) || "6".equals(scopeId) || "10".equals(scopeId))){
					checkButton.setText(R.string.check_coupon_shop);
				}else{
					checkButton.setVisibility(View.GONE);
					return;
				}
				
				if("0".equals(scopeId) || "1".equals(scopeId) ||"2".equals(scopeId)
						|| "4".equals(scopeId) || "5".equals(scopeId) || "6".equals(scopeId)){
					checkButton.setText("查看该礼券支持的商品");
				}else if("10".equals(scopeId) && !TextUtils.isEmpty(coupon.couponAppUrl)){
					String couponAppUrl = coupon.couponAppUrl.trim();
					if(couponAppUrl.startsWith("shop://id=")){
						String[] params = couponAppUrl.split("=");
						if(params.length > 1){
							checkButton.setText(R.string.dd_product_enter_shop);
						}
					}
				}
				
				// Forces the button visible on this path, overriding the hiding done above for
				// expired or used coupons.
				checkButton.setVisibility(View.VISIBLE);
			}
		}
	}

	/**
	 * 礼券可用时请求礼券标签
	 */
	private void initData() {
		if(PatchProxy.proxy(new  Object[]{},this,patchRedirect,false,2919,new  Class[]{},Void.TYPE).isSupported) {
			return;
		}
		// Tags are requested only for coupons flagged as expiring soon (即将到期), available (可用) or
		// with no flag at all; the request runs with its loading and toast options switched off.
		if ("即将到期".equals(coupon.flag) || "可用".equals(coupon.flag) || TextUtils.isEmpty(coupon.flag)) {
			CouponTabRequest request = new CouponTabRequest(this, coupon.apply_id);
			request.setShowLoading(false);
			request.setShowToast(false);
			request.asyncRequest(new CouponDetailTabCallback(this, request));
		}
	}

	/**
	 * 显示礼券标签
	 */
	void showCouponTabs(List<CouponTab> tabs) {
		if(PatchProxy.proxy(new  Object[]{tabs},this,patchRedirect,false,2920,new  Class[]{List.class},Void.TYPE).isSupported) {
			return;
		}
		// A null or empty list returns before the tab container is touched, so it keeps whatever
		// visibility it had.
		if (tabs == null || tabs.size() == 0) {
			return;
		}
		for (CouponTab tab : tabs) {
			// Each label gets its own params object; setMargins takes pixel values.
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			params.setMargins(0, 15, 36, 15);
			// The label is inflated without a parent, so its layout params are supplied when it is
			// added to the flow layout.
			TextView view = (TextView) getLayoutInflater().inflate(R.layout.view_coupon_label, null);
			view.setText(tab.name);
			view.setOnClickListener(new CouponTabClickListener(this, tab));
			flowLayout.addView(view, params);
		}
		tabLayout.setVisibility(View.VISIBLE);
	}
	
	
	
	/**
	 * Title bar operations do nothing on this page.
	 */
	@Override
	public void setTitleOperate(TitleOperateSide operateSide) {
	}

	
	@Override
	public void onResume() {
		NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
		// On the patch early return, the resume trace is still closed before returning.
		if(PatchProxy.proxy(new  Object[]{},this,patchRedirect,false,2921,new  Class[]{},Void.TYPE).isSupported) { 
			NBSAppInstrumentation.activityResumeEndIns();
			return;
		}
		super.onResume();
		NBSAppInstrumentation.activityResumeEndIns();
	}

	@Override
	public void onClick(View v) {
		NBSActionInstrumentation.onClickEventEnter(v, this);
		if(PatchProxy.proxy(new  Object[]{v},this,patchRedirect,false,2922,new  Class[]{View.class},Void.TYPE).isSupported) { 
			NBSActionInstrumentation.onClickEventExit();
			return;
		}
		if(v == checkButton){
			// A coupon without apply_id makes the button do nothing.
			if(TextUtils.isEmpty(coupon.apply_id)){
				NBSActionInstrumentation.onClickEventExit();
				return;
			}
			
			// Each tap is logged first, with event 4420 when shopId is positive and 6551
			// otherwise, and with the link URL as detail. A non-empty link then always wins. After
			// that comes the shop page built from shop_id, then a toast when type is "0", and
			// otherwise the coupon product list for this apply_id.
			if (!fromCouponCenter) {// 个人中心礼券进来
				String couponUrl = coupon.linkUrl;
				if(shopId > 0){
					DebugLog.logEventDetailed(this, 1761, 4420, couponUrl, "", 0, "");
				}else{
					DebugLog.logEventDetailed(this, 1761, 6551, couponUrl, "", 0, "");
				}
				if(!TextUtils.isEmpty(couponUrl)){
					UrlDispatcher.getInstance().route(mContext,couponUrl).open();
					NBSActionInstrumentation.onClickEventExit();
					return;
				}
				
				if(shopId > 0){
					String url = "shop_activity://id=" + coupon.shop_id;
					DebugLog.logEventDetailed(this, 1501, 4200, "shop://id=" + coupon.shop_id, "", 0, "");
					PageNavigator.openPage(this, url);
				} else if (!TextUtils.isEmpty(coupon.type) && coupon.type.equals("0")) { // type==0时为全场通用
					ToastManager.getInstance(mContext).showResource(R.string.coupon_dangdang_all_use);
					NBSActionInstrumentation.onClickEventExit();
					return;
				}
				else {
					Intent intent = new Intent();
					intent.setClass(CouponDetailActivity.this, CouponProductActivity.class);
					intent.putExtra("APPLY_ID", coupon.apply_id);
					PageNavigator.startActivityWithSource(this, intent);
				}

            } else {
				// Same logging and link priority as the other branch, followed by scope-based
				// routing.
				String couponUrl = coupon.linkUrl;
				if(shopId > 0){
					DebugLog.logEventDetailed(this, 1761, 4420, couponUrl, "", 0, "");
				}else{
					DebugLog.logEventDetailed(this, 1761, 6551, couponUrl, "", 0, "");
				}
				if(!TextUtils.isEmpty(couponUrl)){
					UrlDispatcher.getInstance().route(mContext,couponUrl).open();
					NBSActionInstrumentation.onClickEventExit();
					return;
				}
				
				String scopeId = coupon.medium_scope_id;
				if("10".equals(scopeId) && !TextUtils.isEmpty(coupon.couponAppUrl)){
					String couponAppUrl = coupon.couponAppUrl.trim();
					if(couponAppUrl.startsWith("shop://id=")){
						String[] params = couponAppUrl.split("=");
						if(params.length > 1){
							String url = "shop_activity://id=" + params[1];
							PageNavigator.openPage(mContext, url);
							NBSActionInstrumentation.onClickEventExit();
							return;
						}
					}
				}
				
				// Scopes 0, 1, 2, 5 and 6 only show a toast describing where the coupon applies,
				// and scope 3 does nothing. Every other scope, including 10 without a shop URL,
				// opens the product list with both APPLY_ID and activity_id.
				if("0".equals(scopeId)){
					ToastManager.getInstance(this).showResource(R.string.coupon_dangdang_all_use);
				}else if("1".equals(scopeId)){
					ToastManager.getInstance(this).showResource(R.string.coupon_book_and_av);
				}else if("2".equals(scopeId)){
					ToastManager.getInstance(this).showResource(R.string.coupon_department_store);
				}else if("5".equals(scopeId)){
					ToastManager.getInstance(this).showResource(R.string.coupon_ebook);
				}else  if("6".equals(scopeId)){
					ToastManager.getInstance(this).showResource(R.string.coupon_all_use);
				}else if("3".equals(scopeId)){			
					NBSActionInstrumentation.onClickEventExit();
					return;
				}else{
					Intent intent = new Intent();
					intent.setClass(CouponDetailActivity.this, CouponProductActivity.class);
					intent.putExtra("APPLY_ID", coupon.apply_id);
					intent.putExtra("activity_id", coupon.activitySerialNum);
					PageNavigator.startActivityWithSource(this, intent);
				}
			}
		}
		// Every return path in this method calls onClickEventExit exactly once, so each tap's
		// enter and exit calls pair up.
		NBSActionInstrumentation.onClickEventExit();
	}
  
	/**
	 * 	 按键监听
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The key press is reported before the base class handles it, and the base result is
		// returned unchanged.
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
	protected void onStart() {
		// Start and stop are reported to the application state monitor as a pair.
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
