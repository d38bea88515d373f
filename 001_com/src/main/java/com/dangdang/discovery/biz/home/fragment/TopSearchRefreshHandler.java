/*
 * Drives pull-to-refresh on the top-search page. A pull is allowed only when the content is at its
 * top, and starting a refresh asks the fragment to reload through loadDataIfVisible.
 */
package com.dangdang.discovery.biz.home.fragment;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

public final class TopSearchRefreshHandler implements PtrHandler {
	public static ChangeQuickRedirect patchRedirect;
	final TopSearchBaseFragment fragment;

	TopSearchRefreshHandler(TopSearchBaseFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
     // When PatchProxy handles the call, its boolean result replaces the library check.
     PatchProxyResult proxyResult=PatchProxy.proxy(new Object[]{frame,content,header},this,patchRedirect,false,26731,new Class[]{PtrFrameLayout.class,View.class,View.class},boolean.class);
     if(proxyResult.isSupported){
         return (boolean)proxyResult.result;
     }
		return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
	}

	@Override
	public final void onRefreshBegin(PtrFrameLayout frame) {
       if(PatchProxy.proxy(new Object[]{frame},this,patchRedirect,false,26732,new Class[]{PtrFrameLayout.class},void.class).isSupported){
           return;
       }
		// Unlike the discovery handler, nothing is reset or detached here. The reload is left
		// entirely to loadDataIfVisible.
		fragment.loadDataIfVisible();
	}
}
