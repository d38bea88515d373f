/*
 * Relays a content item click to the top-search fragment's onContentItemClick, passing only the
 * position. The clicked view and its view type are ignored, so every item type reaches the same
 * handler.
 */
package com.dangdang.discovery.biz.home.fragment;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class TopSearchItemClickListener implements org.byteam.superadapter.OnItemClickListener {
	public static ChangeQuickRedirect patchRedirect;
	final TopSearchBaseFragment fragment;

	TopSearchItemClickListener(TopSearchBaseFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onItemClick(View view, int viewType, int position) {
        if(PatchProxy.proxy(new Object[]{view,viewType,position},this,patchRedirect,false,26735,new Class[]{View.class,int.class,int.class},void.class).isSupported){
            return;
        }
		fragment.onContentItemClick(position);
	}
}
