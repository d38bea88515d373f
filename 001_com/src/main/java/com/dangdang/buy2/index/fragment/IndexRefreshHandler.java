/*
 * Connects the index fragment to the pull-to-refresh frame. A pull is allowed only when the
 * library's default check says the content can be pulled down. Starting a refresh reloads data and
 * passes the fragment's loadFailed flag.
 */
package com.dangdang.buy2.index.fragment;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

/**
 * 刷新控件状态切换监听
 */
public final class IndexRefreshHandler implements PtrHandler {

    public static ChangeQuickRedirect changeRedirect;

    final IndexFragment fragment;

    IndexRefreshHandler(IndexFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRefreshBegin(PtrFrameLayout frame) {
        if (PatchProxy.proxy(new Object[]{frame}, this, changeRedirect, false, 16410, new Class[]{PtrFrameLayout.class}, Void.TYPE).isSupported) return;
        // IndexDataCallback resets loadFailed to false after a usable response, so a pull after a
        // good load passes false.
        fragment.loadData(fragment.loadFailed);
    }

    @Override
    public final boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{frame, content, header}, this, changeRedirect, false, 16411, new Class[]{PtrFrameLayout.class, View.class, View.class}, Boolean.TYPE);
        if (proxy.isSupported) return ((Boolean) proxy.result).booleanValue();
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
    }
}
