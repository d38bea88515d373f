/*
 * Drives pull-to-refresh on the discovery list. checkCanDoRefresh lets the library's default rule
 * decide whether the content can be pulled down. onRefreshBegin discards the current adapter items
 * and book-list themes, detaches the adapter from the RecyclerView and requests the CONFIG floor
 * again with an empty param.
 */
package com.dangdang.discovery.biz.home.fragment;

import android.view.View;

import com.dangdang.discovery.biz.home.model2.DiscoveryFloorEntity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

/**
 * 刷新回调
 */
public final class PullRefreshHandler implements PtrHandler {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * fragment
     */
    final DiscoveryFragment fragment;

    PullRefreshHandler(DiscoveryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {

        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{frame, content, header}, this, changeQuickRedirect, false, 31153, new Class[]{PtrFrameLayout.class,
                View.class, View.class}, Boolean.TYPE);

        // A redirect result replaces the default pull-down check; its boolean is returned as is.
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }

        return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
    }

    @Override
    public final void onRefreshBegin(PtrFrameLayout frame) {

        if (PatchProxy.proxy(new Object[]{frame}, this, changeQuickRedirect, false, 31154, new Class[]{PtrFrameLayout.class
        }, Void.TYPE).isSupported) {
            return;
        }

        // Before any CONFIG response has built an adapter, mainAdapter is null; clearing is
        // skipped and the reload still runs.
        if (fragment.mainAdapter != null) {
            fragment.mainAdapter.clear();
            fragment.mainAdapter.setBookListThemes(null);
        }
        //清空旧的数据, 再重新加载
        fragment.recyclerView.setAdapter(null);
        fragment.loadFloor(DiscoveryFloorEntity.CONFIG, "");
    }
}
