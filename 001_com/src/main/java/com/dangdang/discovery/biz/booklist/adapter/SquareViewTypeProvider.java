/*
 * Tells the multi-type list adapter which of three row layouts each SquareModel needs.
 * getItemViewType picks a type from which of theme and bookList are set. getLayoutId maps that
 * type to a layout resource, and for type 1 it consults the adapter's selectMode.
 */
package com.dangdang.discovery.biz.booklist.adapter;

import com.dangdang.business.model.SquareModel;
import com.dangdang.discovery.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import org.byteam.superadapter.IMulItemViewType;

public final class SquareViewTypeProvider implements IMulItemViewType {
    public static ChangeQuickRedirect changeQuickRedirect;
    final BookListSquareAdapter adapter;

    SquareViewTypeProvider(BookListSquareAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final int getViewTypeCount() {
        // Must cover every value getItemViewType can return, which is 0 through 2.
        return 3;
    }

    @Override
    public final int getItemViewType(int currentPosition, Object item) {
        // Every item must be a SquareModel; any other object throws ClassCastException.
        SquareModel model = (SquareModel) item;
        // Traced cases: theme only gives 1, bookList only gives 2, and both set or both null fall
        // through to 0.
        if (model.theme != null || model.bookList != null) {
            if (model.bookList == null)
                return 1;
            if (model.theme == null)
                return 2;
        }
        return 0;
    }

    @Override
    public final int getLayoutId(int viewType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{viewType}, this, changeQuickRedirect, false, 30572, new Class[]{int.class}, int.class);
        if (result.isSupported)
            return (Integer) result.result;
        switch (viewType) {
            case 0:
                return R.layout.item_booksquare_view_type;
            case 2:
                return R.layout.item_booksquare_view_threebook;
            case 1:
                // selectMode is read on each call, so the layout for type 1 follows the adapter's
                // current mode.
                if (adapter.selectMode) {
                    return R.layout.item_booksquare_view;
                } else {
                    return R.layout.item_booksquare_view_onebook;
                }
            default:
                // Any type outside 0 to 2 yields 0 rather than a layout resource.
                return 0;
        }
    }
}
