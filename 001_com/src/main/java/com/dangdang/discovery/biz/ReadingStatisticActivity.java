/*
 * Loads a web page in a WebView under a fixed header title and passes signed client parameters in
 * the query string. init fills the params map first; onCreate then picks the host from the
 * environment flag, appends the map as a query string and loads the URL. The lifecycle overrides
 * only wrap the superclass calls with NBS timing marks.
 */
package com.dangdang.discovery.biz;

import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebView;

import com.dangdang.business.activity.BaseActivity;
import com.dangdang.core.log.AppLogger;
import com.dangdang.core.utils.AppConfig;
import com.dangdang.core.util.DataHelper;
import com.dangdang.utils.StringUtils;
import com.dangdang.discovery.R;
import com.dangdang.request.ApiRequest2;
import com.dangdang.utils.Md5Utils;
import com.dangdang.utils.NetworkUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.HashMap;
import java.util.Map;

@NBSInstrumented
public class ReadingStatisticActivity extends BaseActivity {
	public static ChangeQuickRedirect changeQuickRedirect;
	/**
	 * Query parameters for the page, filled once by init and read when the URL is built, so init
	 * must run before the URL is assembled.
	 */
	private Map<String, String> params = new HashMap<String, String>();
	@Override
	public void onCreate(Bundle savedInstanceState) {
		NBSTraceEngine.startTracing(getClass().getName());
		// When PatchProxy handles onCreate, nothing below runs, including the page load.
		if(PatchProxy.proxy(new Object[]{ savedInstanceState }, this, changeQuickRedirect, false, 30174, new Class[]{ Bundle.class }, Void.TYPE).isSupported){
			NBSAppInstrumentation.activityCreateEndIns();
			return;
		}
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_reading_statistic);
		init();
        bindHeaderViews();
        setHeaderTitle("阅读点亮中国");
        WebView webView = (WebView) findViewById(R.id.webView);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setSavePassword(false);
		webView.getSettings().setAllowFileAccess(false);
		webView.getSettings().setAllowFileAccessFromFileURLs(false);
		webView.getSettings().setAllowUniversalAccessFromFileURLs(false);
		StringUtils.configureWebView(webView);
		try {
			AppLogger.debug("ReadingStatisticActivity", NetworkUtils.toQueryString(params));
			// host depends on the environment flag
			String str = "";
			// Flag "0" selects the staging host, "1" the test host, and any other value, including
			// null, the production host.
			if("0".equals(DataHelper.getDomainFlag(mContext))){
				str = "http://staging-h5.shop.example/faxianbang.php";
			}else if("1".equals(DataHelper.getDomainFlag(mContext))){
				str = "http://test-h5.shop.example/faxianbang.php";
			}else{
				str = "http://h5.shop.example/faxianbang.php";
			}
			// The query string is joined with "?" directly, so each base URL must carry no query
			// of its own.
			str += "?" + NetworkUtils.toQueryString(params);
			webView.loadUrl(str);
			// The same URL is also passed to the Sensors Data helper, so the tracked load matches
			// the page shown.
			SensorsDataAutoTrackHelper.loadUrl2(webView,str);
		} catch (Exception e) {
			// An exception while building or loading the URL is only printed, so onCreate still
			// reaches the end instrumentation mark.
			e.printStackTrace();
		}
		NBSAppInstrumentation.activityCreateEndIns();
	}

	private void init() {
		if(PatchProxy.proxy(new Object[]{  }, this, changeQuickRedirect, false, 30175, new Class[]{  }, Void.TYPE).isSupported){
			return;
		}
		// Seconds corrected by the server offset. With currentTimeMillis at 1,000,999 and an
		// offset of 5, integer division gives 1000 and the result is 995.
		long timestamp = System.currentTimeMillis()/1000 - StringUtils.getServerTimeOffset(mContext);
		params.put("action", "faxian_read_bang_h5");
		params.put("user_client", AppConfig.getUserClient(mContext));
		params.put("client_version", StringUtils.getClientVersion(mContext));
		params.put("timestamp", String.valueOf(timestamp));
		params.put("udid", StringUtils.getUdid(mContext));
		// time_code is the MD5 of action, timestamp, the ApiRequest2 security constant and udid,
		// joined by commas. Both it and the timestamp parameter read the same local value, so the
		// signature matches the timestamp sent.
		String tempStr = params.get("action") + "," + timestamp + "," + ApiRequest2.TIME_CODE_SECURITY_NO + "," + StringUtils.getUdid(mContext);
		params.put("time_code", Md5Utils.md5(tempStr));
		params.put("permanent_id", StringUtils.getPermanentId(mContext));
		params.put("union_id", StringUtils.getUnionId(mContext));
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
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
