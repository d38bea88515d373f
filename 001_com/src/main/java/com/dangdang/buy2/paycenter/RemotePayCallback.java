/*
 * Callback registered with the Alipay service during a payment; when the service asks for a
 * screen, it builds a MAIN intent for the given class, adds the caller's pid to the extras and
 * starts it from the payer's activity.
 */
package com.dangdang.buy2.paycenter;

import android.content.Intent;
import android.os.Bundle;
import android.os.RemoteException;

import com.alipay.android.app.IRemoteServiceCallback;

final class RemotePayCallback extends IRemoteServiceCallback.Stub {
	final AlipayPayer owner;

	RemotePayCallback(AlipayPayer payer) {
		this.owner = payer;
	}

	@Override
	public void startActivity(String packageName, String className, int iCallingPid, Bundle bundle)
			throws RemoteException {
		Intent intent = new Intent("android.intent.action.MAIN", null);
		if (bundle == null)
			bundle = new Bundle();
		// A failure while adding extras is only logged, and the activity is still started.
		try {
			bundle.putInt("CallingPid", iCallingPid);
			intent.putExtras(bundle);
		} catch (Exception e) {
			e.printStackTrace();
		}
		intent.setClassName(packageName, className);
		this.owner.activity.startActivity(intent);
	}

	@Override
	public void payEnd(boolean bIsSuccess, String strRetMsg) throws RemoteException {
	}

	@Override
	public boolean isHideLoadingScreen() throws RemoteException {
		return false;
	}
}
