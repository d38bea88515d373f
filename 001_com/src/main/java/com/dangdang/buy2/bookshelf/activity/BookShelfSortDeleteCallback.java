/*
 * Applies a successful delete response on the sort screen. It removes the deleted books from the
 * adapter's item list, clears the selection and sets the result. It then either rebuilds the shelf
 * layout from the remaining books or finishes the screen when none remain. The counting and layout
 * steps each ask PatchProxy first and use the patched result when it is supported. A failed
 * response or an empty item list leaves the screen unchanged.
 */
package com.dangdang.buy2.bookshelf.activity;

import com.dangdang.base.request.RequestCallback;
import com.dangdang.buy2.bookshelf.model.BookShelfItemModel;
import com.dangdang.buy2.bookshelf.request.DeleteCollectBookRequest;
import com.dangdang.core.ui.autoscrollview.util.ListUtils;
import com.dangdang.core.utils.CommonUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

/**
 * 书架删除请求回调
 *
 */
public final class BookShelfSortDeleteCallback implements RequestCallback {
    public static ChangeQuickRedirect patchRedirect;
    final BookShelfSortActivity activity;
    final DeleteCollectBookRequest request;

    BookShelfSortDeleteCallback(BookShelfSortActivity activity, DeleteCollectBookRequest request) {
        this.activity = activity;
        this.request = request;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 7081, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (this.request.checkResponse()) {
            // d is the list returned by getItems, and the removals below act on that list.
            List<BookShelfItemModel> d = this.activity.adapter.getItems();
            if (!ListUtils.isEmpty(d)) {
                // Because of the break below, each selected id removes at most one item, the first
                // one with an equal bookId.
                for (int i = 0; i < this.activity.selectedBookIds.size(); i++) {
                    String str = this.activity.selectedBookIds.get(i);
                    // All commas are stripped, so a selected id of 123, matches bookId 123.
                    if (str.contains(",")) {
                        str = str.replace(",", "");
                    }
                    for (int i2 = 0; i2 < d.size(); i2++) {
                        BookShelfItemModel bookShelfItemModel = d.get(i2);
                        if (!(bookShelfItemModel == null || CommonUtils.isEmptyString(bookShelfItemModel.bookId) || !str.equals(bookShelfItemModel.bookId))) {
                            d.remove(i2);
                            break;
                        }
                    }
                }
                this.activity.selectedBookIds.clear();
                this.activity.setSelectState(false);
                // -1 is Activity.RESULT_OK, which is reported to the screen that started this one.
                this.activity.setResult(-1);
                BookShelfBaseActivity baseActivity = this.activity;
                PatchProxyResult countResult = PatchProxy.proxy(new Object[0], baseActivity, BookShelfBaseActivity.patchRedirect, false, 6999,
                        new Class[0], Integer.TYPE);
                // bookNum counts every item with a non-empty bookId, whatever its viewType. Null
                // items and items without an id are not counted.
                int bookNum;
                if (countResult.isSupported) {
                    bookNum = (Integer) countResult.result;
                } else {
                    List<BookShelfItemModel> items = baseActivity.adapter.getItems();
                    if (!ListUtils.isEmpty(items)) {
                        bookNum = 0;
                        for (int i = 0; i < items.size(); i++) {
                            BookShelfItemModel model = items.get(i);
                            if (model != null && !CommonUtils.isEmptyString(model.bookId)) {
                                bookNum++;
                            }
                        }
                    } else {
                        bookNum = 0;
                    }
                }
                // When no books remain, the shelf is not rebuilt and the screen finishes instead.
                if (bookNum > 0) {
                    PatchProxyResult shelfResult = PatchProxy.proxy(new Object[0], baseActivity, BookShelfBaseActivity.patchRedirect, false, 7001,
                            new Class[0], List.class);
                    List<BookShelfItemModel> shelfItems = null;
                    if (shelfResult.isSupported) {
                        shelfItems = (List<BookShelfItemModel>) shelfResult.result;
                    } else {
                        PatchProxyResult booksResult = PatchProxy.proxy(new Object[0], baseActivity, BookShelfBaseActivity.patchRedirect, false,
                                7000, new Class[0], List.class);
                        List<BookShelfItemModel> books;
                        if (booksResult.isSupported) {
                            books = (List<BookShelfItemModel>) booksResult.result;
                        } else {
                            List<BookShelfItemModel> items = baseActivity.adapter.getItems();
                            if (!ListUtils.isEmpty(items)) {
                                books = new ArrayList<>();
                                for (int i = 0; i < items.size(); i++) {
                                    BookShelfItemModel model = items.get(i);
                                    // Only items with viewType 2 are carried into the rebuilt
                                    // list, and every other item is recreated by the grouping loop
                                    // below.
                                    if (model != null && 2 == model.viewType) {
                                        books.add(model);
                                    }
                                }
                            } else {
                                books = null;
                            }
                        }
                        if (!ListUtils.isEmpty(books)) {
                            shelfItems = new ArrayList<>();
                            // 每三本书为一组，组前插入书架装饰条目
                            for (int index = 0; index < books.size(); index++) {
                                BookShelfItemModel model = books.get(index);
                                if (model != null) {
                                    // For four books b0 to b3, index 0 adds types 3 and 4 and then
                                    // b0. b1 and b2 follow, and index 3 adds 5, 3 and 4 and then
                                    // b3. The result is 3,4,b0,b1,b2,5,3,4,b3.
                                    if (index % 3 == 0) {
                                        if (index != 0) {
                                            shelfItems.add(new BookShelfItemModel(5));
                                        }
                                        shelfItems.add(new BookShelfItemModel(3));
                                        shelfItems.add(new BookShelfItemModel(4));
                                    }
                                    shelfItems.add(model);
                                }
                            }
                        }
                    }
                    // If no viewType 2 items remain, shelfItems stays null and the adapter keeps
                    // its current list. The method still returns without finishing.
                    if (!ListUtils.isEmpty(shelfItems)) {
                        this.activity.adapter.setItems(shelfItems);
                        this.activity.adapter.notifyDataSetChanged();
                    }
                    return;
                }
                this.activity.finish();
            }
        }
    }
}
