/*
 * Shows the user's remaining ingots and a list of coupons to exchange for them. onCreate reads the
 * extras: a given amount is shown at once, and an empty one triggers a task request when
 * app.isPushEnabled() is true. It then loads the coupon data through one of two requests chosen by
 * the "fromdanping" flag. ingotAmountView, amount and applyId are static, so they are shared with
 * every other instance and with any code that reads them. buildAmountText styles the balance line
 * and the notice line with fixed character offsets, and the clickable part of the notice opens a
 * tip dialog.
 */
package com.dangdang.buy2.ingots.welfarehouse;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.dangdang.adapter.CouponExchangeAdapter;
import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.helper.DDApplication;
import com.dangdang.request.CouponByProductOperate;
import com.dangdang.request.CouponDetailRequest;
import com.dangdang.request.TaskSignRequest;

public class ActivityWelfareExchange extends NormalActivity {

	/**
	 * Static and assigned in onCreate; onDestroy clears it only when it still points to this
	 * instance's view.
	 */
	public static TextView ingotAmountView; // 剩余元宝金额

	private final int requestCode = 100001;
	private final int loginRequestCode = -100004;

	CouponExchangeAdapter giftAdapter;
	/**
	 * Static and overwritten from the "amount" extra whenever extras exist.
	 */
	public static String amount = ""; // 剩余元宝的金额
	/**
	 * When fromDangpin is set this value is sent as a product id; otherwise it is sent as an apply
	 * id.
	 */
	public static String applyId = "";// 优惠券ID
	public String pendingAmount = "";
	boolean fromDangpin = false;
	TaskSignRequest welfareTask = null;
	CouponDetailRequest exchangeTask = null;
	CouponByProductOperate fromDangpinTask = null;
	private DDApplication app;
	AlertDialog tipDialog = null;

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only a RESULT_OK for request code 10010102 reloads the ingot data, and only when
		// app.isPushEnabled() is true.
		if (resultCode == Activity.RESULT_OK && requestCode == 10010102) {
			if (app.isPushEnabled()) {
				loadIngotData();
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.welfare_exchange);
		app = (DDApplication) getApplication();
		
		setTitle(getString(R.string.welfare_exchange));
		ingotAmountView = (TextView) findViewById(R.id.ingot_amount);
		TextView change_delc = (TextView) findViewById(R.id.tv_delc);
		// The notice branch does not use the amount, and passing "" keeps amount.length() from
		// failing.
		change_delc.setText(buildAmountText("", false));
		change_delc.setMovementMethod(LinkMovementMethod.getInstance());
		ListView listView = (ListView) findViewById(R.id.list_gift);
		giftAdapter = new CouponExchangeAdapter(this);
		listView.setAdapter(giftAdapter);

		Bundle bundle = getIntent().getExtras();
		// Without extras, fromDangpin stays false and amount and applyId keep whatever static
		// values they already had.
		if (null != bundle) {
			// 从当当专区跳转
			fromDangpin = bundle.getBoolean("fromdanping", false);
			amount = bundle.getString("amount");
			applyId = bundle.getString("apply_id");
			if (!TextUtils.isEmpty(amount)) {
				showAmount(amount);
			} else {
				if (app.isPushEnabled()) {
					loadIngotData();
				}
			}
		}
		/** 加载兑换数据 */
		if (fromDangpin) {// 从当当专区兑换入口情况
			fromDangpinTask = new CouponByProductOperate(this);
			fromDangpinTask.setCacheEnable(true);
			fromDangpinTask.setProductId(applyId);
			fromDangpinTask.execute(new WelfareExchangeCouponCallback(this), false);
		} else {// 普通页面跳转
			exchangeTask = new CouponDetailRequest(this);
			exchangeTask.setCacheEnable(true);
			exchangeTask.setApplyId(applyId);
			exchangeTask.execute(new WelfareExchangeDetailCallback(this), false);
		}
	}
	
	Handler handler = new WelfareExchangeHandler(this);
	
	/**
	 * 加载元宝数据
	 */
	private void loadIngotData() {
		welfareTask = new TaskSignRequest(this, false);
		welfareTask.setShowLoading(true);
		welfareTask.execute(new WelfareExchangeIngotsCallback(this), false);
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onDestroy() {
		// Another instance created later may have replaced the static view, so it is cleared only
		// when its context is this activity.
		if (ingotAmountView != null && ingotAmountView.getContext() == this) {
			ingotAmountView = null;
		}
		super.onDestroy();
	}

	@Override
	public void setTitleOperate(TitleOperateSide position) {

	}

	public final void showAmount(String ingotAmount) {
		// Looks the view up again instead of reading the static field, so it always updates this
		// instance's layout.
		TextView ingotTextView = (TextView) findViewById(R.id.ingot_amount);
		ingotTextView.setText(buildAmountText(ingotAmount, true));
		if (ingotTextView.getVisibility() != View.VISIBLE) {
			ingotTextView.setVisibility(View.VISIBLE);
		}
	}

	public final void setResultOk() {
		// A RESULT_OK is reported only for screens not opened from the dangpin entry.
		if (!fromDangpin) {
			setResult(Activity.RESULT_OK);
		}
	}

	/**
	 * 可用元宝文字设置
	 */
	@SuppressLint("ResourceAsColor")
	private SpannableString buildAmountText(String amount, boolean isAmount) {
		SpannableString spanAmount;
		// Fixed offsets into the formatted strings: the amount is assumed to begin at 9 and the
		// link text at 13.
		int grayStart = 9, blueStart = 13;
		int textLen = amount.length();
		int textColor = getResources().getColor(R.color.limit_textcolor);
		if (isAmount) {// 剩余元宝文字
			int yellowColor = getResources().getColor(R.color.dark_yellow);
			spanAmount = new SpannableString(String.format(getString(R.string.person_ingot_count), amount));
			// For amount "120" (textLen 3) the gray span covers 0-13 and the yellow span covers
			// 9-13, so yellow overrides gray over the amount and the character after it.
			spanAmount.setSpan(new ForegroundColorSpan(textColor), 0, grayStart + textLen + 1,
					Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
			spanAmount.setSpan(new ForegroundColorSpan(yellowColor), grayStart, grayStart + textLen + 1,
					Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
		} else { // 说明文字
			spanAmount = new SpannableString(getString(R.string.welfare_exchange_notice));
			int blueColor = getResources().getColor(R.drawable.blue);
			// Gray covers 0-13, then blue, underline and the click handler all cover 13-15, and
			// gray again covers 16-21.
			spanAmount.setSpan(new ForegroundColorSpan(textColor), 0, blueStart, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
			spanAmount.setSpan(new ForegroundColorSpan(blueColor), blueStart, blueStart + 2,
					Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
			spanAmount.setSpan(new UnderlineSpan(), blueStart, blueStart + 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
			// Attaching ExchangeNoticeSpan only works with the LinkMovementMethod set in onCreate.
			spanAmount.setSpan(new ExchangeNoticeSpan(), blueStart, blueStart + 2, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
			spanAmount.setSpan(new ForegroundColorSpan(textColor), blueStart + 3, blueStart + 8,
					Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
		}
		return spanAmount;
	}

	final class ExchangeNoticeSpan extends ClickableSpan {
		@Override
		public final void onClick(View widget) {
			// A tip dialog still showing is dismissed and dropped before a new one is built.
			if (tipDialog != null) {
				if (tipDialog.isShowing()) {
					tipDialog.dismiss();
					tipDialog = null;
				}
			}
			tipDialog = new AlertDialog.Builder(ActivityWelfareExchange.this)
					.setTitle(getString(R.string.use_ingot_buy))
					.setIcon(getResources().getDrawable(R.drawable.shibai))
					.setMessage(getString(R.string.str_ingot_tip))
					.setPositiveButton(getString(R.string.close), new ExchangeDialogListener(ActivityWelfareExchange.this))
					.create();
			tipDialog.show();
		}
	}
}
