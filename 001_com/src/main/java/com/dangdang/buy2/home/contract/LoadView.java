/*
 * Two callbacks that show and hide a loading indicator.
 */
package com.dangdang.buy2.home.contract;

/**
 * 加载进度视图
 */
public interface LoadView {
	void showLoading();

	void hideLoading();
}
