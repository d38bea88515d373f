/*
 * Shows a web page, given by the "hyperurl" intent extra, in a panel two thirds of the screen tall
 * with a close button. onCreate sets the layout, then initView binds the views and sizes the
 * panel, then setData configures the WebView and loads the address. Once the page loads, its title
 * replaces the title text. Closing by the button or by any other finish plays a custom exit
 * animation. The lifecycle overrides only report each step to a performance monitoring agent
 * around the normal call.
 */
package cn.xiaoneng.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chat.sdk.R;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.networkbench.agent.impl.instrumentation.NBSWebLoadInstrument;
import com.networkbench.agent.impl.instrumentation.NBSWebViewClient;

/**
 * 超链接直接弹出页面显示
 * 
 */
@NBSInstrumented
public class PopHyperActivity extends Activity implements View.OnClickListener {
	public NBSTraceUnit _nbs_trace;
	private WebView wv_content;
	private ImageView iv_wv_close;
	private RelativeLayout rl_pop_hyper;
	TextView tv_wv_title;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		NBSTraceEngine.startTracing(getClass().getName());
		super.onCreate(savedInstanceState);
		// Touches outside the window's bounds finish the activity.
		setFinishOnTouchOutside(true);
		setContentView(R.layout.pop_hyper_layout);
		// The window fills the screen; the visible panel inside it is sized separately in
		// initView.
		getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

		// initView must run first, because setData uses wv_content and its page-finished callback
		// writes to tv_wv_title, and both are bound there.
		initView();
		setData();
		NBSTraceEngine.exitMethod();
	}

	private void initView() {
		wv_content = (WebView) findViewById(R.id.wv_content);
		tv_wv_title = (TextView) findViewById(R.id.tv_wv_title);
		rl_pop_hyper = (RelativeLayout) findViewById(R.id.rl_pop_hyper);
		iv_wv_close = (ImageView) findViewById(R.id.iv_wv_close);
		iv_wv_close.setOnClickListener(this);

		// 弹出区域高度为屏幕高度的三分之二
		DisplayMetrics dm = getResources().getDisplayMetrics();
		RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rl_pop_hyper
				.getLayoutParams();
		// Doubling by a left shift before dividing keeps precision: a display 1920 pixels high
		// gives 3840 / 3 = 1280 pixels.
		layoutParams.height = (dm.heightPixels << 1) / 3;
		rl_pop_hyper.setLayoutParams(layoutParams);
	}

	private void setData() {
		String hyperurl; //获取链接地址
		
		Intent intent = getIntent();
		hyperurl = intent.getStringExtra("hyperurl");
		
		// With a missing or empty extra nothing loads and the WebView stays blank.
		if (TextUtils.isEmpty(hyperurl)) {
			return;
		}

		if (!hyperurl.startsWith("http:") && !hyperurl.startsWith("https:")) {
			hyperurl = "http://" + hyperurl;
		}

		// 设置超链接属性
		WebSettings webSettings = wv_content.getSettings();
		webSettings.setJavaScriptEnabled(true);// 设置支持javascript
		webSettings.setSupportZoom(false);// 不支持支持页面缩放
		webSettings.setDefaultTextEncodingName("UTF-8");// 设置编码集
		webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
		webSettings.setUseWideViewPort(true);
		webSettings.setLoadWithOverviewMode(true);// 自适应屏幕
		// 设置Web视图 支持Html5
		webSettings.setDomStorageEnabled(true);// 支持Dom storage
		wv_content.setBackgroundColor(Color.parseColor("#00000000")); //背景色设置透明

		NBSWebLoadInstrument.setWebViewClient(wv_content, new NBSWebViewClient() {

			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
				String title = view.getTitle();
				// An empty title leaves the layout's default text in place.
				if(!TextUtils.isEmpty(title)){
					tv_wv_title.setText(title);
				}
			}
		});

		//加载网页
		wv_content.loadUrl(hyperurl);
	}

	@Override
	public void finish() {
		// The transition is overridden after super.finish so that it applies to this closing: the
		// activity underneath gets no enter animation, and this one plays pop_hyper_exit.
		super.finish();
		overridePendingTransition(0, R.anim.pop_hyper_exit);
	}

	@Override
	public void onClick(View v) {
		com.bytedance.applog.tracker.Tracker.onClick(v);
		NBSActionInstrumentation.onClickEventEnter(v, this);
		// Only the close icon is handled; it is the only view that registers this activity as its
		// click listener.
		switch (v.getId()) {
		case R.id.iv_wv_close:
			this.finish();
			break;
		}
		NBSActionInstrumentation.onClickEventExit();
	}

	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		NBSAppInstrumentation.onPostCreateEvent(getClass().getName());
		super.onPostCreate(savedInstanceState);
	}

	@Override
	protected void onPostResume() {
		NBSAppInstrumentation.onPostResumeEvent(getClass().getName());
		super.onPostResume();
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
	}

	@Override
	protected void onStart() {
		NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
		super.onStart();
	}

	@Override
	protected void onStop() {
		NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
		super.onStop();
	}
}
