/*
 * Handles the home page data response for Home21Impl. Past the guard it stops the refresh first.
 * On success it shows header data, then either lays out the floor entries or finishes loading. On
 * failure it calls applyDefaultHeaderIfEmpty and then finishes loading.
 */
package com.dangdang.buy2.home.main;

import com.dangdang.buy2.home.floor2.CmsHomeDataRequest;
import com.dangdang.buy2.home.pit.PitModuleData;
import com.dangdang.core.ui.autoscrollview.AutoScrollUtils.ListUtils;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class Home21ResponseCallback implements ApiRequest2.RequestCallback {

    public static ChangeQuickRedirect changeRedirect;
    final Home21Impl home;
    final CmsHomeDataRequest loader;

    Home21ResponseCallback(Home21Impl home, CmsHomeDataRequest loader) {
        this.home = home;
        this.loader = loader;
    }

    @Override
    public final void callBack() {

        if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 14138, new Class[0], Void.TYPE)
                .isSupported || home.view == null) {
            return;
        }

        //关闭刷新
        home.view.finishRefresh();
        //判断首页楼层请求
        if (loader.checkResponse()) {
            PitModuleData data = loader.getHomeData();
            // showHeaderData runs before the null and empty checks, so it is called with whatever
            // getHomeData returned, null included.
            Home21Impl.showHeaderData(home, data);
            // The null test comes first so data.entries is read only on non-null data; a missing
            // data object or an entry list ListUtils reports empty ends loading without calling
            // showFloorGroups.
            if (data == null || ListUtils.isEmpty(data.entries)) {
                home.view.onLoadFinished();
            } else {
                //刷新首页为界面
                Home21Impl.showFloorGroups(home, data.entries);
            }

        } else {
            home.view.applyDefaultHeaderIfEmpty();
            home.view.onLoadFinished();
        }
    }

}
