/*
 * Shows the products a coupon can be used on, above a list of those products, with a header that
 * can exchange ingots for the coupon. onCreate builds the list and its footer, fills the header
 * from the "LiQuanInfo" extra, and falls back to the "APPLY_ID" extra when that extra is missing.
 * It then loads the first product page for applyId. The header button and the right title action
 * lead to the same place: a confirm dialog when app.isPushEnabled() is true, otherwise
 * NewLoginActivity for a result. Requests report back through callback objects that receive this
 * activity.
 */
package com.dangdang.buy2.ingots.welfarehouse;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dangdang.adapter.LiquanProductAdapter;
import com.dangdang.buy2.R;
import com.dangdang.loginplug.activity.NewLoginActivity;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.ingots.task.MyTaskActivity;
import com.dangdang.helper.DDApplication;
import com.dangdang.model.RecommendLiQuanInfo.LiQuanInfo;
import com.dangdang.request.CouponProductsOperate;
import com.dangdang.request.CouponProductsResult;
import com.dangdang.request.TaskSignRequest;
import com.dangdang.request.YbExchangeRequest;

public class ActivityProductOfLiQuan extends NormalActivity implements
		OnClickListener {
	/**
	 * Cast from getApplication() in onCreate; every exchange entry point checks its
	 * isPushEnabled() first.
	 */
	private DDApplication app;
	/***** 任务列表 **************/
	TaskSignRequest welfareTask;
	/***** 商品列表 **************/
	CouponProductsOperate liQuanTask;
	/**
	 * Null when the intent has no "LiQuanInfo" extra, and then the header is never bound.
	 */
	LiQuanInfo liQuanInfo;

	LiquanProductAdapter adapter;
	/**
	 * The footer is inflated with no parent and starts GONE, so it takes no space until
	 * showFooterLoading makes it visible.
	 */
	View headerView, footerView;
	ListView productList;
	LinearLayout noDataLayout;

	private final int exchangeRequestCode = -1000011;
	private final int loginRequestCode = -1000012;
	/**
	 * The page number that loadProducts sends with applyId; it starts at the first page.
	 */
	int page = 1;
	int position = 0;
	/**
	 * Filled only by bindCouponInfo when coupon_yb_cost is non-empty, and otherwise left as "" in
	 * the exchange dialog message.
	 */
	private String ingotCost = "";
	/**
	 * Comes from liQuanInfo.coupon_apply_id or the "APPLY_ID" extra, and is sent by both the
	 * product request and the exchange request.
	 */
	String applyId = "";
	AlertDialog exchangeDialog, notEnoughDialog;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.liquan_product);
		app = (DDApplication) getApplication();
		setTitleInfo(getString(R.string.str_liquan_product));

		headerView = findViewById(R.id.liquan_header);
		productList = (ListView) findViewById(R.id.liquan_list);

		LayoutInflater inflater = LayoutInflater.from(this);
		footerView = inflater.inflate(R.layout.productlist2_more, null);
		footerView.setVisibility(View.GONE);
		// The footer is added before setAdapter, which older Android versions require for ListView
		// footers.
		productList.addFooterView(footerView);

		adapter = new LiquanProductAdapter(this);
		productList.setAdapter(adapter);
		noDataLayout = (LinearLayout) findViewById(R.id.liquan_no_data);
		productList.setOnScrollListener(new ProductListScrollListener(this));

		// With the extra present, the header is bound from it; without it, only the id is read and
		// the header keeps its layout state.
		liQuanInfo = (LiQuanInfo) getIntent().getSerializableExtra("LiQuanInfo");
		if (liQuanInfo != null) {
			applyId = liQuanInfo.coupon_apply_id;
			bindCouponInfo(liQuanInfo);
		} else {
			applyId = getIntent().getStringExtra("APPLY_ID");
		}
		// The first load shows the loading indicator and allows cached data, because loading is
		// true.
		loadProducts(true);
	}

	/**
	 * 绑定优惠券信息
	 * 
	 * @param couInfo
	 */
	void bindCouponInfo(LiQuanInfo couInfo) {
		// A scratch value reused for each field; only its latest assignment matters inside each
		// block.
		String text = "";
		// The header is hidden only when all five fields are empty; otherwise each non-empty field
		// fills its own view and the empty ones are left untouched.
		if (TextUtils.isEmpty(couInfo.coupon_yb_cost)
				&& TextUtils.isEmpty(couInfo.coupon_end_time)
				&& TextUtils.isEmpty(couInfo.coupon_shop_name)
				&& TextUtils.isEmpty(couInfo.coupon_amount)
				&& TextUtils.isEmpty(couInfo.coupon_msg)) {
			headerView.setVisibility(View.GONE);
		} else {
			headerView.setVisibility(View.VISIBLE);
			if (!TextUtils.isEmpty(couInfo.coupon_yb_cost)) {
				// Also stored in ingotCost so that showExchangeDialog can quote the cost later.
				text = ingotCost = couInfo.coupon_yb_cost;
				Button btn = (Button) headerView.findViewById(R.id.liquan_exchange);
				btn.setText(getString(R.string.str_ingot_btn_text, text));
				// The click listener is attached only when a cost exists, so without one the
				// button does nothing.
				btn.setOnClickListener(this);
			}
			if (!TextUtils.isEmpty(couInfo.coupon_end_time)) {
				text = couInfo.coupon_end_time;
				((TextView) headerView.findViewById(R.id.liquan_end_date)).setText(getString(
						R.string.str_coupon_deadline, text));
			}
			if (!TextUtils.isEmpty(couInfo.coupon_shop_name)) {
				text = couInfo.coupon_shop_name;
				((TextView) headerView.findViewById(R.id.liquan_shop_name)).setText(text);
			}
			if (!TextUtils.isEmpty(couInfo.coupon_amount)) {
				text = couInfo.coupon_amount;
				TextView priceInfo = (TextView) headerView.findViewById(R.id.liquan_price_info);
				String text2 = getString(R.string.limit_market_price2, text);
				SpannableString sp1 = new SpannableString(text2);
				AbsoluteSizeSpan ssb1 = new AbsoluteSizeSpan(getResources().getDimensionPixelSize(
						R.dimen.dd_dimen_23px));
				AbsoluteSizeSpan ssb2 = new AbsoluteSizeSpan(getResources().getDimensionPixelSize(
						R.dimen.dd_dimen_23px));
				// The first span covers every character but the last, and the second covers the
				// last one; for a formatted string of length 6 that gives ranges 0-5 and 5-6, both
				// at the same dimension size.
				sp1.setSpan(ssb1, 0, text2.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				sp1.setSpan(ssb2, text2.length() - 1, text2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				priceInfo.setText(sp1);
			}
			if (!TextUtils.isEmpty(couInfo.coupon_msg)) {
				text = couInfo.coupon_msg;
				((TextView) headerView.findViewById(R.id.liquan_condition)).setText(text);
			}
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only a RESULT_OK from the request gotoLogin starts, code -110001, is handled here, and
		// the task list reloads only if app.isPushEnabled() is now true.
		if (resultCode == Activity.RESULT_OK && requestCode == -110001) {
			// 登录成功后重新刷新
			if (app.isPushEnabled()) {
				loadTaskList();
			}
		}
	}

	/**
	 * Created in a field initializer, so it exists as soon as the activity object is constructed,
	 * before onCreate runs.
	 */
	Handler handler = new ProductLiQuanHandler(this);

	/**
	 * 加载商品列表
	 */
	void loadProducts(boolean loading) {
		// A new request object is made on every call, and liQuanTask always refers to the latest
		// one.
		liQuanTask = new CouponProductsOperate(this);
		liQuanTask.setPageRequest(page, applyId);
		// One flag drives both the loading indicator and the cache, so a first load uses both and
		// a later call with false uses neither.
		liQuanTask.setShowLoading(loading);
		liQuanTask.setCacheEnable(loading);
		liQuanTask.execute(new LiQuanRefreshCallback(this), false);
	}

	/**
	 * 刷新任务列表
	 */
	final void loadTaskList() {
		welfareTask = new TaskSignRequest(this, false);
		welfareTask.setShowLoading(true);
		welfareTask.execute(new IngotsRefreshCallback(this), false);
	}

	/**
	 * 使用元宝兑换,判断是否登陆
	 */
	@Override
	public void onClick(View view) {
		// Only the exchange button is handled, and it is the only view in this file given this
		// activity as its listener.
		switch (view.getId()) {
		case R.id.liquan_exchange:
			// 使用元宝弹窗
			if (app.isPushEnabled()) {
				showExchangeDialog();
			} else {
				// 跳转到登陆
				gotoLogin();
			}
			break;
		}
	}

	/**
	 * 跳转登录
	 */
	private void gotoLogin() {
		Intent intent = new Intent();
		intent.setClass(this, NewLoginActivity.class);
		intent.putExtra("ACTION", "FROM_LIQUAN_PRODUCT");
		startActivityForResult(intent, -110001);
	}

	/**
	 * 点击兑换按钮事件
	 */
	void showExchangeDialog() {
		// Any dialog still showing is dismissed before the field is replaced, so repeated taps
		// leave one dialog on screen.
		if (exchangeDialog != null) {
			if (exchangeDialog.isShowing()) {
				exchangeDialog.dismiss();
			}
		}
		exchangeDialog = new AlertDialog.Builder(ActivityProductOfLiQuan.this)
				.setTitle(R.string.use_ingot_buy)
				.setIcon(R.drawable.shibai)
				.setMessage(getString(R.string.ingot_expend_message, ingotCost))
				.setPositiveButton(R.string.ensure_exchange, new DialogConfirmListener(this))
				.setNegativeButton(R.string.cancel, new DialogCancelListener(this)).create();
		exchangeDialog.show();
	}

	/**
	 * 显示商品列表
	 */
	void showProductList(CouponProductsResult result) {
		// The adapter receives the result's product list on each call.
		adapter.setData(result.getProducts());
	}

	/**
	 * 元宝不足弹窗
	 */
	void showNotEnoughDialog(String cost, String balance) {
		// Same single-instance rule as the exchange dialog: an open one is dismissed before the
		// new one is built.
		if (notEnoughDialog != null && notEnoughDialog.isShowing()) {
			notEnoughDialog.dismiss();
		}
		// cost and balance fill the two placeholders of the message; the positive button goes to
		// GetIngotListener and the negative one to DialogDismissListener.
		notEnoughDialog = new AlertDialog.Builder(ActivityProductOfLiQuan.this)
				.setTitle(getString(R.string.yb_not_enough))
				.setIcon(getResources().getDrawable(R.drawable.shibai))
				.setMessage(getString(R.string.yb_not_enough_tip, cost, balance))
				.setNegativeButton(getString(R.string.close), new DialogDismissListener(this))
				.setPositiveButton(getString(R.string.get_ingot), new GetIngotListener(this)).create();
		notEnoughDialog.show();
	}

	/**
	 * 兑换优惠券
	 */
	void exchangeCoupon() {
		YbExchangeRequest exchangeRequest = new YbExchangeRequest(this);
		// The request itself is handed to the callback with the result.
		exchangeRequest.setApplyId(applyId);
		// The exchange runs for the current applyId, whether it came from liQuanInfo or from the
		// extra.
		exchangeRequest.execute(new LiQuanExchangeCallback(this, exchangeRequest), false);
	}

	/**
	 * 移除加载更多
	 */
	void removeFooter() {
		// The count check makes extra calls harmless once the only footer added in onCreate is
		// gone.
		if (productList.getFooterViewsCount() > 0) {
			productList.removeFooterView(footerView);
		}
	}

	/**
	 * 显示加载更多
	 */
	void showFooterLoading() {
		((TextView) footerView.findViewById(R.id.productlist2_btn)).setText(R.string.str_loading);
		((ProgressBar) footerView.findViewById(R.id.productlist2_progress)).setVisibility(View.VISIBLE);
		// Text and progress bar are reset on every call, but visibility changes only on the first
		// switch from GONE.
		if (footerView.getVisibility() == View.GONE) {
			footerView.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * 跳转任务页
	 */
	void gotoMyTask() {
		Intent intent = new Intent();
		intent.setClass(this, MyTaskActivity.class);
		startActivity(intent);
	}

	@Override
	public void setTitleOperate(TitleOperateSide position) {
		// The right title action repeats the header button's logic: a dialog when
		// app.isPushEnabled() is true, otherwise login.
		switch (position) {
		case RIGHT:
			// 使用元宝弹窗
			if (app.isPushEnabled()) {
				showExchangeDialog();
			} else {
				// 跳转到登陆
				gotoLogin();
			}
			break;
		default:
			break;
		}
	}
}
