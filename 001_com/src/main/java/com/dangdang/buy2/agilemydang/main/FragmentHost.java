/*
 * Loading, status, refresh and load-complete callbacks a fragment host implements.
 */
package com.dangdang.buy2.agilemydang.main;

//宿主
public interface FragmentHost {
	//显示下载中
	void showLoading();

	void showStatus(int i);

	//隐藏下载中
	void hideLoading();

	void refreshData();

	//加载完成
	void onDataLoaded();
}
