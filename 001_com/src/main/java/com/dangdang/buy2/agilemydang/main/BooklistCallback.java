/*
 * Handles the result of a created-booklist request. It takes the request's square list, keeps at
 * most the first three entries, and hands them with the request's total to the presenter's data
 * listener. Nothing happens if no listener is attached.
 */
package com.dangdang.buy2.agilemydang.main;

import com.dangdang.core.ui.autoscrollview.util.ListUtils;
import com.dangdang.discovery.biz.booklist.model.SquareModel;
import com.dangdang.discovery.biz.booklist.request.CreatedListRequest;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public final class BooklistCallback implements ApiRequest.RequestCallback2 {

    public static ChangeQuickRedirect changeQuickRedirect;

    final AgileMainPresenter presenter;

    final CreatedListRequest loader;

    BooklistCallback(AgileMainPresenter presenter, CreatedListRequest loader) {
        this.presenter = presenter;
        this.loader = loader;
    }

    @Override
    public final void callBack() {
        // When an installed patch handles this call, the original body below is skipped.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6441, new Class[0], void.class).isSupported) {
            return;
        }
        // With no listener there is nowhere to show the result, so the loaded squares are dropped.
        if (presenter.dataListener == null) {
            return;
        }
        List<SquareModel> squares = loader.getSquares();
        // Only the list is trimmed, not the total. For example, five squares become the first
        // three, while getTotal is still passed unchanged alongside them.
        if (ListUtils.size(squares) > 3) {
            squares = squares.subList(0, 3);
        }
        presenter.dataListener.showBooklists(squares, loader.getTotal());
    }

}
