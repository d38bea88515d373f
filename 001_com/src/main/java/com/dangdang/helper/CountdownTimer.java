/*
 * Wraps Android's CountDownTimer with a fixed one-second interval and forwards each tick, split
 * into hours, minutes and seconds, and the finish event to one optional TickListener.
 */
package com.dangdang.helper;

import android.os.CountDownTimer;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CountdownTimer extends CountDownTimer{
	public static ChangeQuickRedirect patchRedirect;
	/**
	 * Null until setListener is called; ticks and finish before that reach no one.
	 */
	private TickListener listener;
	
	public CountdownTimer(long millisInFuture) {
		super(millisInFuture, 1000);
	}

	@Override
	public final void onTick(long millisUntilFinished) {
		if(PatchProxy.proxy(new Object[]{millisUntilFinished}, this, patchRedirect, false, 28857, new Class[]{long.class}, void.class).isSupported){
			 return;
	       }
		// Integer division truncates; e.g. 3,725,900 ms gives 3725 s, which is 1 h, 2 min and 5 s.
		long totalSecond = millisUntilFinished / 1000;
		long hour = totalSecond / 3600;
		long minute = (totalSecond % 3600) / 60;
		// The extra % 3600 changes nothing since 3600 is a multiple of 60, so second equals
		// totalSecond % 60.
		long second = totalSecond % 3600 % 60;
		if (listener != null) {
			listener.onTimeTick(millisUntilFinished, hour, minute, second);
		}
	}

	@Override
	public final void onFinish() {
		if(PatchProxy.proxy(new Object[0], this, patchRedirect, false, 28858, new Class[0], Void.TYPE).isSupported){
			 return;
	       }
		if (listener != null) {
			listener.onFinished();
		}
	}
		
	public final void setListener(TickListener listener) {
		this.listener = listener;
	}

	public static interface TickListener {
		public void onTimeTick(long millisUntilFinished, long hour, long minute, long second);
		public void onFinished();
	}

}
