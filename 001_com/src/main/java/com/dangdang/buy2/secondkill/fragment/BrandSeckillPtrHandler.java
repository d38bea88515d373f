/*
 * Connects the pull-to-refresh frame to BrandSeckillFloorFragment. A pull is allowed only when the
 * content can be pulled down. Starting a refresh rewinds the fragment's floor request to page
 * index "0", sets loadBlocked and then calls requestData, so requestData already sees the rewound
 * page and the flag.
 */
package com.dangdang.buy2.secondkill.fragment;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

/**
 * 特卖商品下拉刷新监听器
 */
public final class BrandSeckillPtrHandler implements PtrHandler {
    public static ChangeQuickRedirect changeQuickRedirect;
    final BrandSeckillFloorFragment fragment;


    BrandSeckillPtrHandler(BrandSeckillFloorFragment brandSeckillFloorFragment) {
        this.fragment = brandSeckillFloorFragment;
    }

    @Override
    public final void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
        // When PatchProxy reports the call as supported, a redirected implementation has run and
        // the body is skipped. Both methods here open with this check.
        if (PatchProxy.proxy(new Object[]{ptrFrameLayout}, this, changeQuickRedirect, false, 22477, new Class[]{PtrFrameLayout.class}, Void.TYPE).isSupported) {
            return;
        }
        // floorRequest may not exist before the first load; the flag and the request still go
        // ahead.
        if (this.fragment.floorRequest != null) {
            this.fragment.floorRequest.setPageIndex("0");
        }
        this.fragment.loadBlocked = true;
        this.fragment.requestData();

    }

    @Override
    public final boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{frame, content, header}, this, changeQuickRedirect, false, 22478, new Class[]{PtrFrameLayout.class, View.class, View.class}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        // Uses the library default, which refuses a pull while the content can still scroll up.
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
    }

}
