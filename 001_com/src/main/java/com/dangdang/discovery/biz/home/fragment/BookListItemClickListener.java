package com.dangdang.discovery.biz.home.fragment;

import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.utils.AppPreferences;
import com.dangdang.discovery.biz.booklist.model.BookListTheme;
import com.dangdang.discovery.biz.home.adapter.MainBookListAdapter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 榜单监听监听
 */
public final class BookListItemClickListener implements MainBookListAdapter.ThemeClickListener {
	public static ChangeQuickRedirect patchRedirect;
	final DiscoveryFragment fragment;

	BookListItemClickListener(DiscoveryFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onThemeClick(BookListTheme bookListTheme) {
		// PatchProxy is asked first whether a replacement body handles this call. If so, the
		// method returns before any of its own logic.
		if(PatchProxy.proxy(new Object[]{bookListTheme},this,patchRedirect,false,26712,new Class[]{BookListTheme.class},void.class).isSupported){
			return;
		}
		if (bookListTheme == null) {
			return;
		}
		if (AppPreferences.isUserLoggedIn(fragment.context)) {
			// An is_wish of 1 means already wished, so the click cancels. Any other value, such as
			// 0, adds.
			if (bookListTheme.is_wish == 1) {
				fragment.cancelWish(bookListTheme);
			} else {
				fragment.addWish(bookListTheme);
			}
		} else {
			UrlDispatcher.getInstance().route(fragment.context, "login://").start();
		}
	}
}
