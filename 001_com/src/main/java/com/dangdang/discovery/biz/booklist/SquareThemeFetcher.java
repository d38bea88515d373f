/*
 * Joins the book_id of every theme and non-null book in a list of square models into one
 * comma-separated string. It sends that string as an asynchronous BookListNumRequest with toasts
 * turned off. SquareBookCallback then writes the counters back into the same models and refreshes
 * the adapter.
 */
package com.dangdang.discovery.biz.booklist;

import android.content.Context;

import com.dangdang.discovery.biz.booklist.request.BookListNumRequest;
import com.dangdang.business.model.SquareModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

import org.byteam.superadapter.SuperAdapter;

public final class SquareThemeFetcher {
    public static ChangeQuickRedirect changeRedirect;


    public static void fetchThemeDetails(Context context, List<SquareModel> models, SuperAdapter adapter) {
        if (PatchProxy.proxy(new Object[]{context, models, adapter}, null, changeRedirect, true, 26058, new Class[]{Context.class, List.class, SuperAdapter.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null or empty list returns before any request is built.
        if (models == null || models.isEmpty())
            return;
        String ids = "";
        for (SquareModel model : models) {
            if (model.theme != null)
                ids = ids + model.theme.book_id + ",";
            if (model.bookList != null) {
                for (int i = 0; i < model.bookList.length; ++i) {
                    if (model.bookList[i] != null)
                        ids = ids + model.bookList[i].book_id + ",";
                }

            }
        }
        // Each id is appended with a trailing comma, so the last comma is cut: theme 7 and books 8
        // and null give "7,8," and then "7,8".
        ids = ids.endsWith(",") ? ids.substring(0, ids.length() - 1) : ids;
        BookListNumRequest request = new BookListNumRequest(context);
        request.setBookListIds(ids);
        request.setShowToast(false);
        request.asyncRequest(new SquareBookCallback(request, models, adapter));
    }
}
