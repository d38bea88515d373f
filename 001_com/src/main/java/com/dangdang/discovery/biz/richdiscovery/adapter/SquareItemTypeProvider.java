/*
 * Chooses one of three row layouts for the book-list square from which parts of a SquareModel are
 * present. getItemViewType maps each model to type 0, 1 or 2, and getLayoutId turns that type into
 * a layout resource. For type 1, getLayoutId uses the alternate theme layout when adapter.enabled
 * is set. Only getLayoutId consults the Robust patch proxy.
 */
package com.dangdang.discovery.biz.richdiscovery.adapter;

import com.dangdang.discovery.DiscoveryResources.LayoutRes2;
import com.dangdang.discovery.biz.booklist.model.SquareModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class SquareItemTypeProvider implements org.byteam.superadapter.IMulItemViewType {

    SquareItemTypeProvider(RichBookListSquareAdapter adapter) {
        this.adapter = adapter;
    }

    @Override public final int getViewTypeCount() {
        return 3;
    }

    @Override
    public final int getItemViewType(int position, Object t) {
        // The cast assumes every item is a SquareModel; any other type throws ClassCastException.
        SquareModel item = (SquareModel) t;
        // Example: theme set and bookList null gives 1; bookList set and theme null gives 2; both
        // null or both set fall back to 0.
        if ((item.theme == null) && (item.bookList == null))
            return 0;
         else if (item.bookList == null)
            return 1;
         else if (item.theme == null)
            return 2;
         else {
            return 0;
        }
    }

    @Override
    public final int getLayoutId(int viewType) {
        PatchProxyResult result = PatchProxy.proxy( new Object[]{viewType}, this, patchRedirect, false, 27407, new Class[]{int.class}, int.class );
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        switch (viewType) {
            case 0:

                return LayoutRes2.square_item_default;
            case 1:
                // The adapter's enabled flag is read on every call, choosing square_item_theme_alt
                // over square_item_theme.
                if (adapter.enabled) {
                    return LayoutRes2.square_item_theme_alt;
                }
                return LayoutRes2.square_item_theme;
            case 2:
                return LayoutRes2.square_item_booklist;
        }
        // Reached only for view types outside 0 to 2, which getItemViewType never returns.
        return 0;
    }

    final RichBookListSquareAdapter adapter;
    public static ChangeQuickRedirect patchRedirect;
}
