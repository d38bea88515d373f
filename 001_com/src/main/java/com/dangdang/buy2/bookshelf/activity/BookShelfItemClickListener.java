/*
 * Opens the product page for a tapped bookshelf item, reading the item model from the clicked
 * view's tag. Each click is bracketed by NBSActionInstrumentation enter and exit calls.
 */
package com.dangdang.buy2.bookshelf.activity;

import android.view.View;

import com.dangdang.buy2.bookshelf.model.BookShelfItemModel;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.utils.CommonUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * 书架item点击listener
 *
 */
@NBSInstrumented
public final class BookShelfItemClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final BookShelfMainActivity activity;


    BookShelfItemClickListener(BookShelfMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // Both return paths, including the patched one, call onClickEventExit to pair with the
        // enter call above.
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 7031, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // The tag must be a BookShelfItemModel or null, because any other tag type makes this cast
        // throw ClassCastException.
        BookShelfItemModel bookShelfItemModel = (BookShelfItemModel) view.getTag();
        if (bookShelfItemModel != null && !CommonUtils.isEmptyString(bookShelfItemModel.bookId)) {
            UrlDispatcher.getInstance().route(this.activity.mContext, "product://pid=" + bookShelfItemModel.bookId).start();
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
