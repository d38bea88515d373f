/*
 * Handles the result of the BookListThemeRequest that SquareBookLoader starts. It indexes each
 * theme and book-list entry of the models by book id. Then, for each theme the response returns,
 * it copies the wish flag, wish count and comment count into all local entries with the same id.
 * The adapter is refreshed afterwards so the rows show the new counts.
 */
package com.dangdang.business.feed;

import androidx.collection.ArrayMap;

import com.dangdang.business.model.BookListTheme;
import com.dangdang.business.model.SquareModel;
import com.dangdang.business.praise.BookListThemeRequest;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

import org.byteam.superadapter.SuperAdapter;

/**
 * 广场的书籍加载请求完成后的回调
 */
public final class SquareWishCallback implements ApiRequest2.RequestCallback {
    public static ChangeQuickRedirect quickRedirect;
    final BookListThemeRequest loader;
    /**
     * Raw list of SquareModel; each element is cast when used, so an element of any other type
     * would throw ClassCastException.
     */
    final List models;
    final SuperAdapter adapter;

    SquareWishCallback(BookListThemeRequest loader1, List models1, SuperAdapter adapter1) {
        loader = loader1;
        models = models1;
        adapter = adapter1;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 1424, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Does nothing when the response check fails or no themes come back, leaving the models
        // and the adapter untouched.
        if (loader.checkResponse()) {
            List<BookListTheme> themes = loader.getThemes();
            if (themes.size() > 0) {
                // Maps a book id to all local entries that carry it, since the same book can
                // appear in several models or lists.
                ArrayMap<String, List<BookListTheme>> idMap = new ArrayMap<String, List<BookListTheme>>();
                for (int i = 0; i < models.size(); i++) {
                    SquareModel model = (SquareModel) models.get(i);
                    if (model.theme != null) {
                        List<BookListTheme> themes1;
                        // Example: two models whose themes share book_id "7" end up together in
                        // one list of two under key "7".
                        if (idMap.containsKey(model.theme.book_id)) {
                            themes1 = idMap.get(model.theme.book_id);
                        } else {
                            themes1 = new ArrayList<BookListTheme>();
                        }
                        themes1.add(model.theme);
                        idMap.put(model.theme.book_id, themes1);
                    }
                    if (model.bookList != null) {
                        for (int j = 0; j < model.bookList.length; j++) {
                            if (model.bookList[j] != null) {
                                List<BookListTheme> themes1 = null;
                                if (idMap.containsKey(model.bookList[j].book_id)) {
                                    themes1 = idMap.get(model.bookList[j].book_id);
                                } else {
                                    themes1 = new ArrayList<BookListTheme>();
                                }
                                themes1.add(model.bookList[j]);
                                idMap.put(model.bookList[j].book_id, themes1);
                            }
                        }
                    }
                }

                List<BookListTheme> findThemes;
                BookListTheme theme;
                for (BookListTheme theme1 : themes) {
                    // Returned ids with no local entry are skipped.
                    if (idMap.containsKey(theme1.book_id)) {
                        findThemes = idMap.get(theme1.book_id);
                        for (int k = 0; k < findThemes.size(); k++) {
                            theme = findThemes.get(k);
                            theme.is_wish = theme1.is_wish;
                            theme.wish_num = theme1.wish_num;
                            theme.comment_num = theme1.comment_num;
                        }
                    }
                }
                // The map is only needed for this pass; the entries it points to stay in models.
                idMap.clear();

                // notifyDataSetChanged redraws all rows, because the updated entries may sit
                // anywhere in the list.
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }
}
