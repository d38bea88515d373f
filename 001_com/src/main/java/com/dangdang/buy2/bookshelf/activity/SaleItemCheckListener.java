/*
 * Keeps the sale screen's selectedBookIds in step with clicks on book items. The clicked view's
 * tag supplies the item model, and its current isSelected flag decides whether the book's id is
 * added to the activity's collection or removed from it.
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
 * 参与特卖书籍选中的点击监听器
 */
@NBSInstrumented
public final class SaleItemCheckListener implements View.OnClickListener {
    final BookShelfSaleActivity activity;

    /**
     * 点击处理
     *
     * @param activity 特卖界面
     */
    SaleItemCheckListener(final BookShelfSaleActivity activity) {
        this.activity = activity;
    }

    public static ChangeQuickRedirect redirect;

    @Override
    public final void onClick(final View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, redirect, false, 7047, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // The tag must hold a BookShelfItemModel. A view with no tag gives null and is ignored,
        // and an empty bookId is skipped as well.
        BookShelfItemModel model = (BookShelfItemModel) v.getTag();
        if (model != null
                && !CommonUtils.isEmptyString(model.bookId)) {
            if (model.isSelected) {
                // Ids are stored with a trailing comma, so book "123" is kept as "123,". The
                // removal below must build the identical string to match it.
                activity.selectedBookIds.add(model.bookId + ",");
            } else {
                activity.selectedBookIds.remove(model.bookId + ",");
            }
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
