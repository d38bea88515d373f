/*
 * Collects the book ids of each theme and book-list entry in the square models into one
 * comma-joined string, then sends a BookListThemeRequest for them. The request runs asynchronously
 * with toasts off. SquareWishCallback later copies the returned wish and comment counts back into
 * the same models and refreshes the adapter.
 */
package com.dangdang.business.feed;

import android.content.Context;

import com.dangdang.business.model.SquareModel;
import com.dangdang.business.praise.BookListThemeRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

import org.byteam.superadapter.SuperAdapter;

/**
 * 广场的书籍加载请求
 */
public final class SquareBookLoader {
    public static ChangeQuickRedirect quickRedirect;

    public static void load(Context context, List<SquareModel> models, SuperAdapter adapter) {

        if (PatchProxy.proxy(new Object[]{context, models, adapter}, null, quickRedirect, true, 1423, new Class[]{Context.class, List.class, SuperAdapter.class}, Void.TYPE).isSupported) {
            return;
        }
        // With no models there is nothing to ask for, so no request is sent.
        if (models == null || models.isEmpty()) {
            return;
        }

        String bookListIds = "";
        SquareModel model;
        for (int i = 0; i < models.size(); i++) {
            model = models.get(i);
            if (model.theme != null) {
                // Each id is appended with a trailing comma; an id that appears more than once is
                // appended again.
                bookListIds += model.theme.book_id + ",";
            }
            if (model.bookList != null) {
                for (int j = 0; j < model.bookList.length; j++) {
                    if (model.bookList[j] != null) {
                        bookListIds += model.bookList[j].book_id + ",";
                    }
                }
            }
        }

        // Example: ids 12 and 34 build "12,34,", which is trimmed to "12,34". If no model had a
        // theme or book entry, the string stays empty and is still sent.
        if (bookListIds.endsWith(",")) {
            bookListIds = bookListIds.substring(0, bookListIds.length() - 1);
        }

        BookListThemeRequest loader = new BookListThemeRequest(context);
        loader.setBookListIds(bookListIds);
        loader.setShowToast(false);
        loader.asyncRequest(new SquareWishCallback(loader, models, adapter));
    }

}
