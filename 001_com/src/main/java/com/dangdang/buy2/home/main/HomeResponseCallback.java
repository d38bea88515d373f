/*
 * Handles the home page data response for HomeImpl. Past the guard it stops the refresh. On
 * success it shows the top buttons as pit data and lays out the floor entries; it finishes loading
 * instead when there is no data or the request failed.
 */
package com.dangdang.buy2.home.main;

import com.dangdang.buy2.home.floor2.HomeDataRequest;
import com.dangdang.buy2.home.pit.PitModuleData;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class HomeResponseCallback implements ApiRequest2.RequestCallback {

    public static ChangeQuickRedirect changeRedirect;
    final HomeImpl home;
    final HomeDataRequest loader;

    HomeResponseCallback(HomeImpl home, HomeDataRequest loader) {
        this.home = home;
        this.loader = loader;
    }

    @Override
    public final void callBack() {

        if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 14162, new Class[0], Void.TYPE)
                .isSupported || home.view == null) {
            return;
        }

        //关闭刷新
        home.view.finishRefresh();
        //判断首页楼层请求
        if (loader.checkResponse()) {
            // Pit data is shown before the data null check, so the top buttons appear even when
            // getHomeData returns null.
            home.view.showPitData(loader.getTopButtons());
            PitModuleData data = loader.getHomeData();

            // Only a null data object ends loading here; there is no empty check, so an empty
            // entry list still goes to showFloorGroups.
            if (data == null) {
                home.view.onLoadFinished();
            } else {
                //刷新首页为界面
                HomeImpl.showFloorGroups(home, data.entries);
            }

        } else {
            home.view.onLoadFinished();
        }
    }

}
