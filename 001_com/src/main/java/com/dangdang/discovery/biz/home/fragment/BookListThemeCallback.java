/*
 * Runs when the book-list count request finishes. It reads that request's themes, indexes them by
 * book_id, then gives the map to the fragment's main adapter and redraws the list.
 */
package com.dangdang.discovery.biz.home.fragment;

import androidx.collection.ArrayMap;

import com.dangdang.discovery.biz.booklist.model.BookListTheme;
import com.dangdang.discovery.biz.booklist.request.BookListNumRequest;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;
import java.util.Map;

/**
 * 榜单榜单回调
 */
public final class BookListThemeCallback implements ApiRequest.RequestCallback2 {
	public static ChangeQuickRedirect patchRedirect;
	final DiscoveryFragment fragment;
	final BookListNumRequest themeSource;

	BookListThemeCallback(DiscoveryFragment fragment, BookListNumRequest themeSource) {
		this.fragment = fragment;
		this.themeSource = themeSource;
	}

	@Override
	public final void callBack() {
      if(PatchProxy.proxy(new Object[0],this,patchRedirect,false,26711,new Class[0],void.class).isSupported){
          return;
      }
		List<BookListTheme> themes = themeSource.getBookListThemes();
		// A null or empty result leaves whatever themes the adapter already holds untouched.
		if (themes == null || themes.isEmpty()) {
			return;
		}
		Map<String, BookListTheme> themeMap = new ArrayMap<>();
		for (BookListTheme theme : themes) {
			// If two themes share a book_id, the later one in the list wins because put overwrites
			// the earlier entry.
			themeMap.put(theme.book_id, theme);
		}
		// With no main adapter, the built map is simply dropped.
		if (fragment.mainAdapter != null) {
			fragment.mainAdapter.setBookListThemes(themeMap);
			fragment.mainAdapter.notifyDataSetChanged();
		}
	}
}
