package com.dangdang.buy2.listener;

/**
 * 动画回调接口
 *
 * 
 */
public interface AnimationCallback {
	
	/**
	 * 触发的Action操作
	 */
	public void onAction();
	
	/**
	 * 取消操作
	 */
	public void onCancel();
}
