/*
 * Activity that receives callbacks from the WeChat SDK. onCreate reads two one-shot flags from the
 * "shareFlag" preferences and clears each flag it finds set. If both flags are empty, it launches
 * StartupActivity instead. It then registers with the SDK and passes the intent to handleIntent,
 * which reports back through onReq and onResp. onNewIntent forwards later intents the same way.
 */
package com.dangdang.buy2.wxapi;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;

import com.dangdang.buy2.activities.LoginH5Activity;
import com.dangdang.helper.AppConfig;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

@NBSInstrumented
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
	private IWXAPI wxApi;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Log.d("info", "--onCreate--");
		
		
		//wxShare为onshare或weixinlogin为onWeixinLogin时，清除该标记并结束本页面。
		//两个标记都为空时，启动应用首页。
		SharedPreferences shareFlag=getSharedPreferences("shareFlag", Context.MODE_PRIVATE); 
		String shareFlagS=shareFlag.getString("wxShare", "");
		// Only the exact value "onshare" matches. Any other non-empty value skips this branch and
		// also the startup launch below.
		if (shareFlagS.equals("onshare")) {
			SharedPreferences.Editor editor=shareFlag.edit(); 
			editor.putString("wxShare", "");
			editor.commit();
			// finish() only schedules closing. onCreate continues, so the login check and the SDK
			// handling below still run.
			finish();
		}
		String weixinlogin=shareFlag.getString("weixinlogin", "");
		if ("onWeixinLogin".equals(weixinlogin)) {
			SharedPreferences.Editor editor=shareFlag.edit(); 
			editor.putString("weixinlogin", "");
			editor.commit();
			finish();
		}
		
			// Reached with both flags empty, for example when no share or login is pending.
			if (shareFlagS.equals("")&&weixinlogin.equals("")) {
				Intent intent = new Intent();
				intent.setPackage("com.dangdang.buy2");
				// The explicit component targets StartupActivity in the app's own package.
				intent.setComponent(new ComponentName("com.dangdang.buy2", "com.dangdang.buy2.StartupActivity"));
				
				startActivity(intent);
				finish();
			}
		
		// wxApi must be assigned here before onNewIntent runs, because onNewIntent uses it without
		// a check.
		wxApi = WXAPIFactory.createWXAPI(this, "WECHAT_APP_ID_PLACEHOLDER", true);
		wxApi.registerApp("WECHAT_APP_ID_PLACEHOLDER");
		wxApi.handleIntent(getIntent(), this);
		Log.d("info", "--onCreate end--");
	}
	
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		setIntent(intent);
		wxApi.handleIntent(intent, this);
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Lifecycle events are reported to the monitoring library's application state monitor.
		NBSApplicationStateMonitor.getInstance().activityStarted();
	}

	@Override
	protected void onStop() {
		super.onStop();
		NBSApplicationStateMonitor.getInstance().activityStopped();
	}
	
	
	/**
	 * Requests arriving from WeChat are ignored.
	 */
	@Override
    public final void onReq(com.tencent.mm.opensdk.modelbase.BaseReq req) {
    }
	
	@Override
    public final void onResp(BaseResp resp) {
		// Only success is handled; every other code is ignored. An auth response stores sp.code in
		// LoginH5Activity.pendingWeixinToken, and any other successful response sets AppConfig.enabled.
		switch (resp.errCode) {
		case BaseResp.ErrCode.ERR_OK:
			Log.d("info", "---WXEntryActivity---");
			if (resp instanceof SendAuth.Resp) {
				SendAuth.Resp sp = (SendAuth.Resp) resp;
				Log.d("info", sp.code);
				LoginH5Activity.pendingWeixinToken = sp.code;
			} else {
				// For example, a successful share response takes this branch and sets the flag.
				AppConfig.enabled = true;
			}
			break;
	   }
    }

}
