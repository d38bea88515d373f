/*
 * Maps each SquareModel row to one of three view types, and each type to a layout, for
 * RichBookListSquareAdapter. The adapter gets an instance from offerMultiItemViewType, and onBind
 * switches on the same type numbers.
 */
package com.dangdang.discovery.biz.richdiscovery.adapter;

import com.dangdang.business.model.SquareModel;
import com.dangdang.discovery.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import org.byteam.superadapter.IMulItemViewType;

public class RichBookListSquareAdapter$7 implements IMulItemViewType<SquareModel> {
    public static ChangeQuickRedirect changeQuickRedirect;
    final RichBookListSquareAdapter adapter;

    RichBookListSquareAdapter$7(RichBookListSquareAdapter paramRichBookListSquareAdapter) {
        adapter = paramRichBookListSquareAdapter;
    }

    // 0: floor header, 1: single book list (theme only), 2: row of three books (bookList only)
    @Override
    public int getItemViewType(int paramInt, SquareModel paramSquareModel) {
        // A row with both fields null and a row with both fields set both give type 0, so a model
        // carrying a theme and a bookList is drawn as a floor header. For example, theme set and
        // bookList null gives 1.
        if ((paramSquareModel.theme == null) && (paramSquareModel.bookList == null))
            paramInt = 0;
        else if (paramSquareModel.bookList == null)
            paramInt = 1;
        else if (paramSquareModel.theme == null)
            paramInt = 2;
        else
            paramInt = 0;
        return paramInt;
    }

    @Override
    public int getLayoutId(int paramInt) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(paramInt)}, this, changeQuickRedirect, false, 31728, new Class[]{Integer.TYPE}, Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        switch (paramInt) {
            case 0:
                return R.layout.item_booksquare_view_type;
            case 1:
                // newItem is set only by the adapter's boolean constructor and picks between two
                // layouts for the single-list type. onBind's case 1 looks up the same view ids
                // whichever layout is used.
                if (this.adapter.newItem)
                    return R.layout.rich_booklist_view_item;
                return R.layout.item_booksquare_view_onebook;
            case 2:
                return R.layout.item_booksquare_view_threebook;
            // getItemViewType only yields 0, 1 or 2, so this case is not reached through it.
            default:
                return 0;
        }
    }

    @Override
    public int getViewTypeCount() {
        // Must equal the number of types getItemViewType can return, 0 through 2.
        return 3;
    }
}
