/*
 * Handles the server reply to a delete request sent from the sort screen. On success it removes
 * each selected book from the adapter's list, clears the selection, sets RESULT_OK, and then
 * counts the books left. If any remain, the list is rebuilt into groups of three with inserted
 * entries and redrawn; if none remain, the sort activity finishes. A failed response, or an
 * adapter list that is already empty, leaves the screen unchanged.
 */
package com.dangdang.buy2.bookshelf.activity;

import android.app.Activity;
import com.dangdang.buy2.bookshelf.model.BookShelfItemModel;
import com.dangdang.buy2.bookshelf.request.DeleteCollectBookRequest;
import com.dangdang.core.ui.autoscrollview.AutoScrollUtils.ListUtils;
import com.dangdang.utils.StringUtils;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

/**
 * 删除藏书请求回调
 */
public final class BookShelfDeleteCallback implements ApiRequest2.RequestCallback {
    public static ChangeQuickRedirect patchRedirect;
    final BookShelfSortActivity activity;
    /**
     * This is the same request instance that was sent, because callBack reads the outcome from it
     * through checkResponse.
     */
    final DeleteCollectBookRequest deleteRequest;

    BookShelfDeleteCallback(BookShelfSortActivity BookShelfSortActivity, DeleteCollectBookRequest deleteRequest2) {
        activity = BookShelfSortActivity;
        deleteRequest = deleteRequest2;
    }

    @Override
    public final void callBack() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 8436, new Class[0], Void.TYPE).isSupported) {
            // On failure nothing is touched, so selectedIds and the item checkmarks stay as they
            // were.
            if (deleteRequest.checkResponse()) {
                List<BookShelfItemModel> data = activity.adapter.getData();
                if (!ListUtils.isEmpty(data)) {
                    // 从列表数据中移除已删除的书
                    for (int i = 0; i < activity.selectedIds.size(); i++) {
                        String persistentBookId = activity.selectedIds.get(i);
                        // Selected ids are stored with a trailing comma (see setAllSelected in the
                        // sort activity), so the comma is removed before comparing with
                        // model.bookId; "42," becomes "42". replace removes every comma in the id,
                        // not only the last one.
                        if (persistentBookId.contains(",")) {
                            persistentBookId = persistentBookId.replace(",", "");
                        }
                        // The inner loop removes only the first item whose bookId matches and then
                        // stops, so each selected id deletes at most one entry. Breaking right
                        // after data.remove also avoids walking a list whose indexes just shifted.
                        int j = 0;
                        while (true) {
                            if (j >= data.size()) {
                                break;
                            }
                            BookShelfItemModel model = data.get(j);
                            if (!(model == null || StringUtils.isEmpty(model.bookId) || !persistentBookId.equals(model.bookId))) {
                                data.remove(j);
                                break;
                            }
                            j++;
                        }
                    }
                    // The selection is emptied and the footer is reset to the "全选" state with the
                    // disabled delete style, matching a list with nothing selected.
                    activity.selectedIds.clear();
                    activity.updateSelectAllButton(false);
                    // RESULT_OK is set as soon as a delete succeeds, even if this screen stays
                    // open below.
                    activity.setResult(Activity.RESULT_OK);
                    BookShelfBaseActivity baseActivity = activity;
                    // 统计剩余的书籍数量
                    PatchProxyResult countResult = PatchProxy.proxy(new Object[0], baseActivity, BookShelfBaseActivity.changeQuickRedirect, false, 8354, new Class[0], Integer.TYPE);
                    int bookCount;
                    // The base activity's book count is inlined here. A patch may supply the
                    // count; otherwise only non-null items with a non-empty bookId are counted, so
                    // entries without an id do not keep the screen open.
                    if (countResult.isSupported) {
                        bookCount = (Integer) countResult.result;
                    } else {
                        List<BookShelfItemModel> items = baseActivity.adapter.getData();
                        if (!ListUtils.isEmpty(items)) {
                            bookCount = 0;
                            for (int i = 0; i < items.size(); i++) {
                                BookShelfItemModel model = items.get(i);
                                if (model != null && !StringUtils.isEmpty(model.bookId)) {
                                    bookCount++;
                                }
                            }
                        } else {
                            bookCount = 0;
                        }
                    }
                    // Example: deleting the last remaining books leaves bookCount at 0, so this
                    // block is skipped and the activity finishes.
                    if (bookCount > 0) {
                        // The new list is built in two stages, and a patch can replace either one:
                        // first the viewType 2 items are collected, then they are laid out in
                        // groups.
                        PatchProxyResult groupedResult = PatchProxy.proxy(new Object[0], baseActivity, BookShelfBaseActivity.changeQuickRedirect, false, 8356, new Class[0], List.class);
                        List groupedBooks = null;
                        if (groupedResult.isSupported) {
                            groupedBooks = (List) groupedResult.result;
                        } else {
                            PatchProxyResult collectResult = PatchProxy.proxy(new Object[0], baseActivity, BookShelfBaseActivity.changeQuickRedirect, false, 8355, new Class[0], List.class);
                            List collectBooks;
                            if (collectResult.isSupported) {
                                collectBooks = (List) collectResult.result;
                            } else {
                                // 取出类型为书籍的条目
                                List<BookShelfItemModel> items = baseActivity.adapter.getData();
                                if (!ListUtils.isEmpty(items)) {
                                    collectBooks = new ArrayList<>();
                                    for (int i = 0; i < items.size(); i++) {
                                        BookShelfItemModel model = items.get(i);
                                        // Only viewType 2 entries are kept. Any type 3, 4 or 5
                                        // entries from the previous layout are dropped before
                                        // regrouping, so they are not duplicated.
                                        if (model != null && 2 == model.viewType) {
                                            collectBooks.add(model);
                                        }
                                    }
                                } else {
                                    collectBooks = null;
                                }
                            }
                            if (!ListUtils.isEmpty(collectBooks)) {
                                groupedBooks = new ArrayList<>();
                                // 每三本书一行，行前插入分隔条目
                                for (int i = 0; i < collectBooks.size(); i++) {
                                    BookShelfItemModel model = (BookShelfItemModel) collectBooks.get(i);
                                    if (model != null) {
                                        // A group of type 3 and type 4 entries opens every third
                                        // book, and a type 5 entry is placed before every group
                                        // except the first. Example: five books b0 to b4 give [3,
                                        // 4, b0, b1, b2, 5, 3, 4, b3, b4].
                                        if (i % 3 == 0) {
                                            if (i != 0) {
                                                groupedBooks.add(new BookShelfItemModel(5));
                                            }
                                            groupedBooks.add(new BookShelfItemModel(3));
                                            groupedBooks.add(new BookShelfItemModel(4));
                                        }
                                        groupedBooks.add(model);
                                    }
                                }
                            }
                        }
                        // Only a non-empty grouped list replaces the adapter data and triggers a
                        // full redraw.
                        if (!ListUtils.isEmpty(groupedBooks)) {
                            activity.adapter.setData(groupedBooks);
                            activity.adapter.notifyDataSetChanged();
                        }
                        // Returning here skips finish, so the sort screen stays open while books
                        // remain.
                        return;
                    }
                    activity.finish();
                }
            }
        }
    }
}
