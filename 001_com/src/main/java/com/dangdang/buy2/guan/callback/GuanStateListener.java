package com.dangdang.buy2.guan.callback;

/**
 * 面板交互状态监听器
 */
public interface GuanStateListener {

	/**
	 * 状态变化
	 */
	void onStateChanged(int state);

	/**
	 * 销毁导购状态
	 */
	void onDismiss();

}
