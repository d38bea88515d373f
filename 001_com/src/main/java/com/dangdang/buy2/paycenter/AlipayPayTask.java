/*
 * Runs one Alipay payment on its own thread: it waits for the service connection to supply the
 * remote interface, makes the blocking pay call, then releases the callback and binding and
 * reports to the handler.
 */
package com.dangdang.buy2.paycenter;

import android.os.Handler;
import android.os.Message;

final class AlipayPayTask implements Runnable {
	final AlipayPayer owner;
	final String payInfo;
	final int messageWhat;
	final Handler handler;

	AlipayPayTask(AlipayPayer owner, String payInfo, Handler handler) {
		this.owner = owner;
		this.payInfo = payInfo;
		// Success and failure both send this code, so the receiver can tell them apart only by the
		// text in obj.
		this.messageWhat = 1000;
		this.handler = handler;
	}

	@Override
	public void run() {
		try {
			// 等待服务绑定
			synchronized (this.owner.lock) {
				// wait releases the lock until onServiceConnected sets alixPay and calls notify;
				// checking under the same lock keeps an earlier notify from being missed.
				if (this.owner.alixPay == null)
					this.owner.lock.wait();
			}
			this.owner.alixPay.registerCallback(this.owner.remoteCallback);
			// 调用支付接口，获取支付结果
			String result = this.owner.alixPay.Pay(payInfo);
			this.owner.isPaying = false;
			this.owner.alixPay.unregisterCallback(this.owner.remoteCallback);
			this.owner.activity.getApplicationContext().unbindService(this.owner.connection);
			Message msg = new Message();
			msg.what = this.messageWhat;
			msg.obj = result;
			this.handler.sendMessage(msg);
		} catch (Exception e) {
			e.printStackTrace();
			this.owner.isPaying = false;
			Message msg = new Message();
			msg.what = this.messageWhat;
			msg.obj = e.toString();
			this.handler.sendMessage(msg);
			try {
				this.owner.activity.getApplicationContext().unbindService(this.owner.connection);
			} catch (IllegalArgumentException ignored) {
			}
		}
	}
}
