/*
 * Runs when a BookListThemeRequest completes. It indexes the returned themes by book_id, hands the
 * map to the fragment's adapter and refreshes the list.
 */
package com.dangdang.discovery.biz.home.fragment;

import androidx.collection.ArrayMap;

import com.dangdang.business.model.BookListTheme;
import com.dangdang.business.praise.BookListThemeRequest;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;
import java.util.Map;

/**
 * 主题列表回调
 */
public final class ThemeListCallback implements ApiRequest2.RequestCallback {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 请求
     */
    final BookListThemeRequest themeSource;
    /**
     * fragment
     */
    final DiscoveryFragment fragment;

    ThemeListCallback(DiscoveryFragment fragment, BookListThemeRequest themeSource) {
        this.fragment = fragment;
        this.themeSource = themeSource;
    }

    @Override
    public final void callBack() {

        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31156, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        List<BookListTheme> themeList = themeSource.getThemes();
        // A null or empty theme list leaves the adapter's current themes untouched.
        if (themeList != null && !themeList.isEmpty()) {
            Map<String, BookListTheme> themeMap = new ArrayMap<>();
            for (BookListTheme theme : themeList) {
                // Duplicate book_id values keep the last theme seen; ArrayMap also accepts a null
                // book_id as a key.
                themeMap.put(theme.book_id, theme);
            }
            // With no adapter yet, the map is discarded rather than kept for later.
            if (fragment.mainAdapter != null) {
                fragment.mainAdapter.setBookListThemes(themeMap);
                fragment.mainAdapter.notifyDataSetChanged();
            }
        }
    }
}
