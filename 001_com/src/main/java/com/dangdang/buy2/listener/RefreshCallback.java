package com.dangdang.buy2.listener;

/**
 * 刷新回调接口
 * 
 */
public interface RefreshCallback {
	/**
	 * 触发刷新操作
	 */
	public void onRefresh();
}
