/*
 * Drives pull-to-refresh for the discovery page. A pull may start only when the content can be
 * pulled down. Starting a refresh clears the adapter's floors and themes, detaches it from the
 * recycler view, and reloads from the CONFIG floor with an empty id.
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
 * 下拉刷新判断
 */
public final class DiscoveryRefreshHandler implements PtrHandler {
	public static ChangeQuickRedirect patchRedirect;
	final DiscoveryFragment fragment;

	DiscoveryRefreshHandler(DiscoveryFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
    // When PatchProxy handles the call, its result is returned, cast to boolean, in place of the
    // check below.
    PatchProxyResult proxyResult=PatchProxy.proxy(new Object[]{frame,content,header},this,patchRedirect,false,26708,new Class[]{PtrFrameLayout.class,View.class,View.class},boolean.class);
    if(proxyResult.isSupported){
        return (boolean)proxyResult.result;
    }
		// The library's default check allows a pull only when the content view cannot scroll
		// further up, that is, when it sits at its top.
		return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
	}

	@Override
	public final void onRefreshBegin(PtrFrameLayout frame) {
            if(PatchProxy.proxy(new Object[]{frame},this,patchRedirect,false,26709,new Class[]{PtrFrameLayout.class},void.class).isSupported){
                return;
            }
		// Both resets are skipped when there is no adapter yet, but detaching and reloading still
		// happen.
		if (fragment.mainAdapter != null) {
			fragment.mainAdapter.reset();
			fragment.mainAdapter.setBookListThemes(null);
		}
		fragment.recyclerView.setAdapter(null);
		fragment.loadFloor(DiscoveryFloorEntity.CONFIG, "");
	}
}
