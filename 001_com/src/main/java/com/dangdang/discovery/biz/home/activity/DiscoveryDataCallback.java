/*
 * Runs when the navigation request finishes: it copies the loader's navigation list onto the
 * activity, then either reports an empty result through onNavigationEmpty or passes the list to
 * the navigation adapter.
 */
package com.dangdang.discovery.biz.home.activity;

import com.dangdang.discovery.biz.home.loader.NavigationLoader;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 加载发现导航栏信息
 */
public final class DiscoveryDataCallback implements ApiRequest.RequestCallback2 {
	public static ChangeQuickRedirect redirectPatch; //热修复补丁入口
	final NewDiscoveryActivity activity;
    final NavigationLoader dataSource;

	DiscoveryDataCallback(NewDiscoveryActivity activity, NavigationLoader dataSource) {
		this.activity = activity;
		this.dataSource = dataSource;
    }

	@Override
	public final void callBack() {
		if (PatchProxy.proxy(new Object[0], this, redirectPatch, false, 26570, new Class[0], Void.TYPE).isSupported)
            return;
		// The field is assigned before the check, so a null or empty result also overwrites any
		// navigations stored earlier.
		activity.navigations = dataSource.getNavigations();

		// 无导航数据
		if(activity.navigations == null || activity.navigations.isEmpty()){
			activity.onNavigationEmpty();
			return;
		}
		activity.navAdapter.e(activity.navigations);
	}
}
