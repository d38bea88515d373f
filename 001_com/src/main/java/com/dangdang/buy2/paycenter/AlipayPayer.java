/*
 * Starts Alipay payments by binding the remote pay service through the application context and
 * running AlipayPayTask on a new thread. The task, the service connection and the remote callback
 * all read and write this object's fields, and lock guards the hand-over of alixPay between them.
 */
package com.dangdang.buy2.paycenter;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ResolveInfo;
import android.os.Handler;

import java.util.List;

import com.alipay.android.app.IAlixPay;
import com.alipay.android.app.IRemoteServiceCallback;

/**
 * 支付宝 绑定服务连接
 */

public final class AlipayPayer {
	static String TAG = "MobileSecurePayer";
	Integer lock = 0;
	IAlixPay alixPay = null;
	/**
	 * Set by pay and cleared by AlipayPayTask when the call ends or fails; while it is true, pay
	 * refuses a second order and returns false.
	 */
	boolean isPaying = false;
	Activity activity = null;
	ServiceConnection connection = new AlipayServiceConnection(this);
	IRemoteServiceCallback remoteCallback = new RemotePayCallback(this);

	/**
	 * 
	 * @param strOrder
	 *            提交给支付宝支付的数据
	 * @param handler
	 *            接收支付结果的handler
	 * @param activity
	 *            当前的activity，主要是绑定服务需要
	 * @return true表示可以开始交易，false表示交易正在进行
	 */
	public boolean pay(String strOrder, Handler handler, Activity activity) {
		boolean bRet = true;
		if (isPaying)
			bRet = false;
		else {
			isPaying = true;
			this.activity = activity;
			// Binding is skipped when an interface is already held, so the task finds alixPay set
			// and does not wait.
			if (alixPay == null) {
				// 绑定远程支付服务
				Context appContext = this.activity.getApplicationContext();
				appContext.bindService(toExplicitIntent(appContext, new Intent(IAlixPay.class.getName())), connection,
						Context.BIND_AUTO_CREATE);
			}
			new Thread(new AlipayPayTask(this, strOrder, handler)).start();
		}
		return bRet;
	}

	/**
	 * Points the implicit intent at the first matching service's component; with no match or no
	 * service info, it returns the original intent unchanged.
	 */
	private static Intent toExplicitIntent(Context context, Intent implicitIntent) {
		List<ResolveInfo> services = context.getPackageManager().queryIntentServices(implicitIntent, 0);
		if (services == null || services.isEmpty() || services.get(0).serviceInfo == null)
			return implicitIntent;
		Intent explicitIntent = new Intent(implicitIntent);
		explicitIntent.setComponent(new ComponentName(services.get(0).serviceInfo.packageName,
				services.get(0).serviceInfo.name));
		return explicitIntent;
	}
}
