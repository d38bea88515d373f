/*
 * Tracks which books are selected on the sort screen and switches the screen's select state on or
 * off as the selection fills or empties. The clicked view's tag supplies a BookShelfItemModel, and
 * its isSelected flag decides whether the comma-suffixed id is added to or removed from
 * selectedBookIds. The collection's size then decides whether BookShelfSortActivity.setSelectState
 * is called.
 */
package com.dangdang.buy2.bookshelf.activity;

import android.view.View;

import com.dangdang.buy2.bookshelf.model.BookShelfItemModel;
import com.dangdang.core.utils.CommonUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * 书籍选中的点击监听器
 */
@NBSInstrumented
public final class SortItemCheckListener implements View.OnClickListener {

    final BookShelfSortActivity activity;

    /**
     * 监听器，主要处理选中和未选中逻辑
     *
     * @param activity 排序界面
     */
    SortItemCheckListener(final BookShelfSortActivity activity) {
        this.activity = activity;
    }


    public static ChangeQuickRedirect redirect;

    @Override
    public final void onClick(final View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, redirect, false, 7078, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        BookShelfItemModel model = (BookShelfItemModel) v.getTag();
        // Items without a model or with an empty bookId are ignored entirely, so they change
        // neither the collection nor the select state.
        if (model != null
                && !CommonUtils.isEmptyString(model.bookId)) {
            if (model.isSelected) {
                activity.selectedBookIds.add(model.bookId + ",");
                if (activity.selectedBookIds.size() > 0
                        && !activity.cancelView.getText().toString().equals("取消")) {
                    BookShelfSortActivity.setSelectState(activity, true);
                }
            } else {
                activity.selectedBookIds.remove(model.bookId + ",");
                // The state returns to false only when the last id is removed. For example, with
                // "1," and "2," selected, deselecting book 2 leaves a size of 1, so setSelectState
                // is not called.
                if (activity.selectedBookIds.size() == 0) {
                    BookShelfSortActivity.setSelectState(activity, false);
                }
            }
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
