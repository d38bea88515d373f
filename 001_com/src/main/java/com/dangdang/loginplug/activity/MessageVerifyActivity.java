/*
 * Hosts the SMS verification flow, with one of two fragments placed in R.id.content. Type 0 shows
 * MessageVerifySendFragment and type 1 shows MessageVerifyFragment, and each receives the current
 * argument bundle. initData takes the type and phone from the intent extras. switchFragment, from
 * FragmentCallback, replaces the bundle and type and then redraws. A successful VerifyEvent
 * becomes a LoginInfo, which is sent as an in-app "bind_phone_success" broadcast before
 * clearLoginState runs.
 */
package com.dangdang.loginplug.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.ImageView;

import androidx.fragment.app.FragmentTransaction;

import com.dangdang.loginplug.R;
import com.dangdang.loginplug.fragment.MessageVerifyFragment;
import com.dangdang.loginplug.fragment.MessageVerifySendFragment;
import com.dangdang.loginplug.listener.FragmentCallback;
import com.dangdang.loginplug.listener.LoginSuccessListener;
import com.dangdang.loginplug.model.LoginInfo;
import com.dangdang.loginplug.view.TitleBarPosition;
import com.dangdang.verify.event.VerifyEvent;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *短信验证
 *
 */
@NBSInstrumented
public class MessageVerifyActivity extends BaseActivity implements LoginSuccessListener, FragmentCallback{
	
	public static ChangeQuickRedirect patchRedirect;
	
	/**
	 * This is null until initData runs, and switchFragment replaces it wholesale. Whatever it
	 * holds becomes the argument bundle for the next fragment.
	 */
	private Bundle arguments = null;  
	
	/**
	 * The default of 0 selects the send step.
	 */
	private int type = 0;  
	
	private ImageView backButton;
	
	private MessageVerifySendFragment sendFragment;  
	private MessageVerifyFragment verifyFragment;
	
	/**
	 * This phone comes from the intent extras and is the value passed to onLoginInfoReceived.
	 */
	private String phone;

	@Override
	public final int getLayoutId() {
		return R.layout.activity_message_verify;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		NBSTraceEngine.startTracing(getClass().getName());
		if(PatchProxy.proxy(new Object[]{savedInstanceState}, this, patchRedirect, false, 36029, new Class[]{Bundle.class}, Void.TYPE).isSupported){
			NBSAppInstrumentation.activityCreateEndIns();
			return;
		}
		super.onCreate(savedInstanceState);
		backButton = (ImageView) findViewById(R.id.text_back);
		backButton.setOnClickListener(new BackClickListener(this));
		NBSAppInstrumentation.activityCreateEndIns();
	}

	@Override
	public void onDestroy() {
		if(PatchProxy.proxy(new Object[0], this, patchRedirect, false, 36030, new Class[0], Void.TYPE).isSupported){
			return;
		}
		super.onDestroy();
	}
	
	@Override
	public final void initViews() {

	}

	@Override
	public final void initListeners() {

	}

	@Override
	public final void initData() {
		if(PatchProxy.proxy(new Object[0], this, patchRedirect, false, 36031, new Class[0], Void.TYPE).isSupported){
			return;
		}
		// With no extras, no fragment is shown, so the content area stays empty.
		arguments = getIntent().getExtras();
		if (arguments != null) {
			// A missing "type" key reads as 0, so the send step is shown.
			type = arguments.getInt("type");
			phone = arguments.getString("phone");
			showFragment();
		}
	}
	
	private void showFragment() {
		if(PatchProxy.proxy(new Object[0], this, patchRedirect, false, 36032, new Class[0], Void.TYPE).isSupported){
			return;
		}
		FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
		// Any type other than 0 or 1 adds no fragment, but the empty transaction is still
		// committed.
		if(type == 0){
			sendFragment = new MessageVerifySendFragment();
			if(arguments != null){
				sendFragment.setArguments(arguments);
			}
			// replace removes whatever fragment is already in R.id.content. A new instance is
			// created on every call, so nothing carries over between steps except the bundle.
			fragmentTransaction.replace(R.id.content, sendFragment);
			fragmentTransaction.show(sendFragment);
		}else if(type == 1){
			verifyFragment = new MessageVerifyFragment();
			if(arguments != null){
				verifyFragment.setArguments(arguments);
			}
			fragmentTransaction.replace(R.id.content, verifyFragment);
			fragmentTransaction.show(verifyFragment);
		}
		// This commit does not throw if the state has already been saved. The trade-off is that
		// the change can be lost if the activity is later restored.
		fragmentTransaction.commitAllowingStateLoss();
	}
	
	@Override
	public final void switchFragment(String pParam, Bundle pData) {
		
		if(PatchProxy.proxy(new Object[]{pParam, pData}, this, patchRedirect, false, 36033, new Class[]{String.class, Bundle.class}, Void.TYPE).isSupported){
			return;
		}
		// If pData is null, arguments becomes null and the new fragment gets no arguments.
		arguments = pData;
		// pParam must be a decimal string, because null or non-numeric text throws
		// NumberFormatException. For example, "1" shows MessageVerifyFragment with pData.
		type = Integer.valueOf(pParam);
		showFragment();
		
	}

	@Override
	public final void onLoginInfoReceived(LoginInfo loginInfo, String phone) {
		// 广播绑定成功的结果
		if(PatchProxy.proxy(new Object[]{loginInfo, phone}, this, patchRedirect, false, 36034, new Class[]{LoginInfo.class, String.class}, Void.TYPE).isSupported){
			return;
		}
		Intent intent = new Intent();
		Bundle bundle = new Bundle();
		// Receivers read the LoginInfo under "bind_phone_success_login_data" from an intent with
		// action "bind_phone_success". Because setPackage is used, only receivers inside this app
		// get the broadcast.
		bundle.putSerializable("bind_phone_success_login_data", loginInfo);
		intent.setAction("bind_phone_success");
		intent.putExtras(bundle);
		intent.setPackage(getPackageName());
		sendBroadcast(intent);
		// clearLoginState runs after the broadcast has been sent.
		clearLoginState();
	}

	@Override
	public final void onPositionClick(TitleBarPosition action) {
		if(PatchProxy.proxy(new Object[]{action}, this, patchRedirect, false, 36035, new Class[]{TitleBarPosition.class}, Void.TYPE).isSupported){
			return;
		}
		// Only the left title position acts, as a back press; every other position is ignored.
		if (action == TitleBarPosition.Left) {
			onBackPressed();
		}
	}
	
	/**
	 * Null or unsuccessful events are ignored. Keys missing from event.info become empty strings
	 * through optString. Malformed JSON is only printed, and no broadcast follows.
	 */
	public void onEventMainThread(VerifyEvent event) {
        if(PatchProxy.proxy(new Object[]{event}, this, patchRedirect, false, 36036, new Class[]{VerifyEvent.class}, Void.TYPE).isSupported){
            return;
        }
        if(event == null || !event.success){
            return;
        }
		JSONObject jsonObject;
        try {
        	jsonObject = NBSJSONObjectInstrumentation.init(event.info);
        	LoginInfo loginInfo = new LoginInfo();
    		loginInfo.setCustid(jsonObject.optString("custid"));
    		loginInfo.setNickname(jsonObject.optString("nickname"));
    		loginInfo.setToken_id(jsonObject.optString("token_id"));
    		loginInfo.setViptype(jsonObject.optString("viptype"));
    		loginInfo.setEmail(jsonObject.optString("email"));
    		loginInfo.setPhone(jsonObject.optString("phone"));
    		loginInfo.setMdd_code(jsonObject.optString("mdd_code"));
            // The phone passed on here is the field read from the extras, not the "phone" value
            // that was just parsed from event.info.
            onLoginInfoReceived(loginInfo, phone);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
	
	@Override  
	public boolean onKeyDown(int keyCode, KeyEvent event) {
			
		// This only records the key for NBS and then defers to the default handling.
		NBSActionInstrumentation.onKeyDownAction(keyCode,getClass().getName());
		return super.onKeyDown(keyCode, event);
	}

	@Override  
    protected void onStart(){  
		NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();  
		NBSAppInstrumentation.activityStartEndIns();
    }  
	@Override  
    protected void onStop(){
		NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();  
    }  
	@Override    
    protected void onResume(){    
		NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
		NBSAppInstrumentation.activityResumeEndIns();
    }  
	@Override  
    protected void onRestart() {
		NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
		NBSAppInstrumentation.activityRestartEndIns();
   }
}
