package com.dangdang.buy2.redorder.presenter;

/**
 * 倒计时显示及回调
 */
public interface CountDownView {
	/**
	 * 显示倒计时
	 */
	void showTime(String time);

	/**
	 * 倒计时结束回调
	 */
	void onCountDownFinished();
}
