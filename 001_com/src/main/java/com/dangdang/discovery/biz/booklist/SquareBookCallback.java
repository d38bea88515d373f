/*
 * Applies counters fetched by a BookListNumRequest to the square models that an adapter shows.
 * SquareThemeFetcher builds the request and passes the same model list and adapter here. When the
 * request finishes, callBack groups each model's theme and non-null book entries by book_id. It
 * then copies is_wish, wish_num and comment_num from each returned theme onto every entry that
 * shares its id, and refreshes the adapter.
 */
package com.dangdang.discovery.biz.booklist;

import androidx.collection.ArrayMap;

import com.dangdang.request.ApiRequest;
import com.dangdang.discovery.biz.booklist.request.BookListNumRequest;
import com.dangdang.business.model.BookListTheme;
import com.dangdang.business.model.SquareModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.byteam.superadapter.SuperAdapter;

/**
 * Holds the request whose response it reads, plus the model list it changes and the adapter it
 * refreshes; the constructor sets all three and nothing reassigns them.
 */
public final class SquareBookCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect changeRedirect;
    final List models;
    final BookListNumRequest request;
    final SuperAdapter adapter;

    SquareBookCallback(BookListNumRequest request, List models, SuperAdapter adapter) {
        this.request = request;
        this.models = models;
        this.adapter = adapter;
    }

    @Override
    public final void callBack() {
        // When the PatchProxy dispatch reports the call as supported, the method returns without
        // running the body below.
        if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 26059, new Class[0], Void.TYPE).isSupported)
            return;

        // Nothing is changed when the response check fails or no themes come back, so the models
        // keep their earlier counters.
        if (request.checkResponse()) {
            List<com.dangdang.discovery.biz.booklist.model.BookListTheme> bookDatas = request.getBookListThemes();
            if (bookDatas.size() > 0) {
                // Maps each book_id to every model object that carries it, because one id may
                // appear as a theme in one model and as a book in another.
                ArrayMap<String, List<Object>> bookMaps = new ArrayMap();

                int i;
                SquareModel model;
                Object obj;
                int length;

                // Group every theme and book of the models by book id
                for (i = 0; i < models.size(); ++i) {
                    model = (SquareModel) models.get(i);
                    if (model.theme != null) {
                        List objects;
                        // A repeated id reuses the existing list, so a theme and a book that both
                        // have id 7 end up in one list of two.
                        if (bookMaps.containsKey(model.theme.book_id)) {
                            objects = bookMaps.get(model.theme.book_id);
                        } else {
                            objects = new ArrayList();
                        }

                        objects.add(model.theme);
                        bookMaps.put(model.theme.book_id, objects);
                    }

                    if (model.bookList != null) {
                        for (length = 0; length < model.bookList.length; ++length) {
                            // Null slots in bookList are skipped, so they never enter the map and
                            // never receive counters.
                            if (model.bookList[length] != null) {
                                List objects;
                                if (bookMaps.containsKey(model.bookList[length].book_id)) {
                                    objects = bookMaps.get(model.bookList[length].book_id);
                                } else {
                                    objects = new ArrayList();
                                }

                                objects.add(model.bookList[length]);
                                bookMaps.put(model.bookList[length].book_id, objects);
                            }
                        }

                    }
                }

                Iterator iterator = bookDatas.iterator();

                // Copy the fetched counters onto every entry with the same book id
                while (iterator.hasNext()) {
                    com.dangdang.discovery.biz.booklist.model.BookListTheme theme = (com.dangdang.discovery.biz.booklist.model.BookListTheme) iterator.next();
                    // Returned themes whose id matches no model entry are ignored, and entries
                    // with no matching returned theme keep their old values.
                    if (bookMaps.containsKey(theme.book_id)) {
                        List objects = bookMaps.get(theme.book_id);

                        // With the id 7 list from above and a returned theme whose wish_num is 3,
                        // both the theme and the book get wish_num 3.
                        for (int j = 0; j < objects.size(); ++j) {
                            obj = objects.get(j);
                            ((BookListTheme) obj).is_wish = theme.is_wish;
                            ((BookListTheme) obj).wish_num = theme.wish_num;
                            ((BookListTheme) obj).comment_num = theme.comment_num;
                        }
                    }
                }

                // The map is only scratch space for this call; clearing it drops its references
                // once the counters are copied.
                bookMaps.clear();
                // When the adapter is null the models are still updated, but no redraw is
                // requested.
                if (adapter != null)
                    adapter.notifyDataSetChanged();
            }

        }
    }
}
