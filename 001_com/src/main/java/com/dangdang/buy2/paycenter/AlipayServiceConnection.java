/*
 * Hands the bound Alipay service to AlipayPayer: on connect it stores the interface under the
 * payer's lock and wakes the AlipayPayTask waiting there; on disconnect it clears the field.
 */
package com.dangdang.buy2.paycenter;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.alipay.android.app.IAlixPay;

final class AlipayServiceConnection implements ServiceConnection {
	final AlipayPayer owner;

	AlipayServiceConnection(AlipayPayer payer) {
		this.owner = payer;
	}

	@Override
	public void onServiceConnected(ComponentName name, IBinder service) {
		// 获得通信通道
		synchronized (owner.lock) {
			owner.alixPay = IAlixPay.Stub.asInterface(service);
			owner.lock.notify();
		}
	}

	@Override
	public void onServiceDisconnected(ComponentName name) {
		owner.alixPay = null;
	}
}
