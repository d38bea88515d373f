/*
 * Collects a name, an ID number and a phone number for a prize claim, checks them when the title
 * bar's right button is pressed, and hands them back to the calling activity. onCreate inflates
 * the form, binds the three fields in initViews, and sets the title and the submit button.
 * setTitleOperate then reads the fields and runs checkIdNum and checkMobileNum. It either returns
 * the trimmed values with RESULT_OK or toasts the message the failing check left in errorMesssage.
 * Every method except the instrumentation-only overrides first asks PatchProxy whether a hot patch
 * handles the call, and returns at once if so.
 */
package com.dangdang.buy2.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.core.utils.ToastManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

@NBSInstrumented
public class CompleteCaiPiaoUserInfo extends NormalActivity {

	public static ChangeQuickRedirect patchRedirect;
	private TextView nameView;/* 用户姓名 */
	private TextView idView;/* 用户身份证号 */
	private TextView phoneView;/* 用户手机号 */
	/**
	 * Written only by checkIdNum and checkMobileNum when a check fails, and shown by
	 * setTitleOperate only after a failed check; nothing clears it, so it holds the latest
	 * failure.
	 */
	private String errorMesssage = "";

	public void onCreate(Bundle savedInstanceState) {
		NBSTraceEngine.startTracing(this.getClass().getName());
		// When a patch takes over onCreate, the whole body including super.onCreate is skipped,
		// but the create-end hook still runs so the trace begun above is closed.
		if (PatchProxy.proxy(new Object[]{savedInstanceState},this,patchRedirect,false,2875,new Class[]{Bundle.class},Void.TYPE).isSupported) {
			NBSAppInstrumentation.activityCreateEndIns();
			return;
		}
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dd_complete_cp_activity_layout);
		initViews();
		setTitleInfo("完善领奖信息");
		setTitleOperateRight(R.string.register_submit, -1);
		NBSAppInstrumentation.activityCreateEndIns();
	}
	/**
	 * 功能说明: 初始化视图
	 */
	private void initViews(){
		if (PatchProxy.proxy(new Object[0],this,patchRedirect,false,2876,new Class[0],Void.TYPE).isSupported) return;
		nameView = (TextView)findViewById(R.id.dd_user_name);
		idView = (TextView)findViewById(R.id.dd_user_id);
		phoneView  = (TextView)findViewById(R.id.dd_user_phone);
	}
	@Override
	public void setTitleOperate(TitleOperateSide side)
	{
		if (PatchProxy.proxy(new Object[]{side},this,patchRedirect,false,2877,new Class[]{TitleOperateSide.class},Void.TYPE).isSupported) return;
		switch (side)
		{
		case RIGHT:
			// Each field is trimmed before its check, so input of only spaces counts as missing;
			// name, ID and phone are checked in that order, and the first empty one stops the
			// submit with its own toast.
			if( TextUtils.isEmpty(nameView.getEditableText().toString().trim())  ){
				ToastManager.getInstance(mContext).showText("请输入用户姓名") ;
				return ;
			}
			if( TextUtils.isEmpty(idView.getEditableText().toString().trim())  ){
				ToastManager.getInstance(mContext).showText("请输入用户身份证号") ;
				return ;
			}
			if( TextUtils.isEmpty(phoneView.getEditableText().toString().trim())  ){
				ToastManager.getInstance(mContext).showText("请输入手机号") ;
				return ;
			}
			boolean allTip = false ;
			// The && short-circuits: with a bad ID the phone is not checked and errorMesssage
			// holds the ID message; only when the ID passes can a bad phone set the phone message.
			if(checkIdNum(idView.getEditableText().toString().trim()) && checkMobileNum(phoneView.getEditableText().toString().trim())){
				allTip = true ;
			}
			if(allTip){
				Intent intent = new Intent() ;
				intent.putExtra("dd_user_name", nameView.getEditableText().toString().trim());
				intent.putExtra("dd_user_id", idView.getEditableText().toString().trim());
				intent.putExtra("dd_user_phone", phoneView.getEditableText().toString().trim());
				// setResult must come before finish so the caller receives RESULT_OK together with
				// these three extras.
				setResult(RESULT_OK, intent);
				finish();
				return ;
			}
			ToastManager.getInstance(mContext).showText(errorMesssage) ;
			return ;
		default:
			break;
		}
	}

	/**
	 * The key, restart, resume, start and stop overrides only wrap the superclass call in
	 * instrumentation hooks and have no patch lookup.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onRestart() {
		NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
		super.onRestart();
		NBSAppInstrumentation.activityRestartEndIns();
	}

	@Override
	protected void onResume() {
		NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
		super.onResume();
		NBSAppInstrumentation.activityResumeEndIns();
	}

	@Override
	protected void onStart() {
		NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
		super.onStart();
		NBSAppInstrumentation.activityStartEndIns();
	}

	@Override
	protected void onStop() {
		NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
		super.onStop();
	}

	private boolean checkMobileNum(String mobiles) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{mobiles}, this, patchRedirect, false, 2880, new Class[]{String.class}, Boolean.TYPE);
		if (result.isSupported){
			return (Boolean)result.result;
		}
		// An 11-character all-digit string passes; 10 digits, or 11 characters with a space or
		// dash inside, fail and set the phone message.
		if( mobiles.length() != 11 || !TextUtils.isDigitsOnly(mobiles) ){
			errorMesssage = "手机号码无效，不是合法的手机号码" ;
			return false ;
		}
		return true;
	}
	
	private boolean checkIdNum(String id)
	{
		PatchProxyResult result = PatchProxy.proxy(new Object[]{id}, this, patchRedirect, false, 2878, new Class[]{String.class}, Boolean.TYPE);
		if (result.isSupported){
			return (Boolean)result.result;
		}
		// Only 15- and 18-character IDs go on; any other length fails at once.
		if (id.length() != 15 && id.length() != 18) {
			errorMesssage = "身份证号码输入不正确." ;
			return false;
		}
		String tmp = "";
		if (id.length() == 18) {
			// For 18 characters only the first 17 are tested, so the last character may be a
			// non-digit such as X.
			tmp = id.substring(0, 17);
		} else if (id.length() == 15) {
			/* 15位号码补上年份前缀"19"后再校验 */
			tmp = id.substring(0, 6) + "19" + id.substring(6, 15);
		}
		// Both branches give 17 characters (a 15-character ID becomes 6 + 2 + 9), so one digit
		// test serves both lengths; a non-digit anywhere in them fails.
		if (isNumeric(tmp) == false) {
			errorMesssage = "身份证号码输入不正确." ;
			return false;
		}
		return true;
	}
	
	private boolean isNumeric(String str) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{str}, this, patchRedirect, false, 2879, new Class[]{String.class}, Boolean.TYPE);
		if (result.isSupported){
			return (Boolean)result.result;
		}
		// The * quantifier also lets an empty string match, but the only caller passes 17
		// characters; matches() requires the whole string to be digits, not just a prefix.
		Pattern pattern = Pattern.compile("[0-9]*");
		Matcher isNum = pattern.matcher(str);
		if (!isNum.matches()) {
			return false;
		}
		return true;
	}
	
}
