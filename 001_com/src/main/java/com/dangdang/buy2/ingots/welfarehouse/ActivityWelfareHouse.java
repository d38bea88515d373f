/*
 * Home screen of the welfare section: a NewWelfareIndexView under a title bar whose text opens a
 * refresh listener and whose right action passes to the view's sign handler. onCreate loads the
 * index once with show set to false, and refreshIndex repeats the load with show set to true. Both
 * pass the flag to WelfareHouseStatusCallback. gotoLogin starts NewLoginActivity with a
 * caller-chosen action and request code, and a RESULT_OK for code 101 triggers loadWelfareData
 * when app.isPushEnabled() is true. loadWelfareData and reloadWelfareData differ only in
 * TaskSignRequest's boolean argument and their callbacks.
 */
package com.dangdang.buy2.ingots.welfarehouse;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.TextView;
import android.widget.Toast;

import com.dangdang.buy2.R;
import com.dangdang.loginplug.activity.NewLoginActivity;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.widget.NewWelfareIndexView;
import com.dangdang.helper.DDApplication;
import com.dangdang.request.TaskSignRequest;
import com.dangdang.request.WelfareIndexRequest;

public class ActivityWelfareHouse extends NormalActivity {

	private DDApplication app;
	NewWelfareIndexView welfareIndexView;
	private TextView titleView; // 标题栏

	// 请求
	WelfareIndexRequest indexTask = null;

	// 任务列表
	TaskSignRequest welfareTask = null;

	private final int requestCodeIngotLogin = -100001;
	private final int requestCodeYuanbaoLogin = -100002;
	private final int requestCodeSignLogin = -100003;
	private final int requestCodeCouponLogin = -100004;

	/**
	 * 用户登录之后需要刷新页面，得有个地方来处理返回结果
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only request code 101 is handled here, so login requests started with other codes do not
		// reach this refresh.
		if (resultCode == Activity.RESULT_OK && requestCode == 101) {
			if (app.isPushEnabled()) {
				// 如果是去登陆的，这里进行刷新数据
				loadWelfareData();
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		app = (DDApplication) getApplication();
		setContentView(R.layout.dd_welfare_house);
		welfareIndexView = (NewWelfareIndexView) findViewById(R.id.newWelfareIndexView);
		titleView = setTitleInfo(getString(R.string.welfare_name));
		// A drawable is added on the right of the title text, and clicks on the title go to
		// WelfareHouseRefreshListener.
		titleView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.charge_title_info, 0);
		setTitleOperateRight(R.string.get_yuanbao, -1);
		titleView.setOnClickListener(new WelfareHouseRefreshListener(this));
		loadWelfareIndex(false);
	}

	/**
	 * Created during construction, before onCreate, like the handlers in the sibling screens.
	 */
	Handler handler = new WelfareHouseHandler(this);
	
	/**
	 * 加载福利首页
	 */
	private void loadWelfareIndex(boolean show) {
		indexTask = new WelfareIndexRequest(this);
		// The loading indicator and cache are on for both the first load and refreshes; only the
		// show flag sent to the callback changes.
		indexTask.setShowLoading(true);
		indexTask.setCacheEnable(true);
		indexTask.execute(new WelfareHouseStatusCallback(this, show), false);
	}

	/**
	 * 刷新首页
	 */
	public final void refreshIndex() {
		loadWelfareIndex(true);
	}

	/**
	 * 跳转登录
	 */
	public final void gotoLogin(String action, int requestCode) {
		Intent intent = new Intent();
		intent.setClass(this, NewLoginActivity.class);
		intent.putExtra("ACTION", action);
		startActivityForResult(intent, requestCode);
	}

	/**
	 * 标题栏刷新提示
	 */
	public final void showRefreshSuccessToast() {
		showTitleToast(getString(R.string.index_refresh_successed), Toast.LENGTH_LONG);
	}

	public final void loadWelfareData() {
		// A new request is made on each call, and welfareTask holds the latest one for either
		// variant.
		welfareTask = new TaskSignRequest(this, false);
		welfareTask.setShowLoading(true);
		welfareTask.execute(new WelfareHouseFirstCallback(this), false);
	}

	public final void reloadWelfareData() {
		welfareTask = new TaskSignRequest(this, true);
		welfareTask.setShowLoading(true);
		welfareTask.execute(new WelfareHouseSecondCallback(this), false);
	}

	@Override
	public void setTitleOperate(TitleOperateSide position) {
		switch (position) {
		case RIGHT:
			// The right title action is passed on to the index view's sign handling.
			welfareIndexView.onSignClicked();
			break;
		default:
			break;
		}
	}
}
