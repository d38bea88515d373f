/*
 * Chooses between two row layouts for the delivery code list. Only the first row can get the empty
 * layout, and only when it holds an entry whose moneyId is empty.
 */
package com.dangdang.buy2.fragment;

import android.text.TextUtils;

import com.dangdang.buy2.R;
import com.dangdang.model.BookDeliveryCodeEntity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import org.byteam.superadapter.IMulItemViewType;

public final class BookDeliveryCodeViewProvider implements IMulItemViewType {
    public static ChangeQuickRedirect patchRedirect;
    final BookDeliveryCodeFragment fragment;

    BookDeliveryCodeViewProvider(BookDeliveryCodeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final int getItemViewType(int position, Object obj) {
        BookDeliveryCodeEntity object = (BookDeliveryCodeEntity) obj;
        PatchProxyResult result = PatchProxy.proxy(new Object[]{Integer.valueOf(position), object}, this, patchRedirect, false, 10404, new Class[]{Integer.TYPE, BookDeliveryCodeEntity.class}, Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        // Examples: empty data gives type 0 without calling getItem. A first item with an empty
        // moneyId gives 1, and one with moneyId set gives 0. Any position above 0 gives 0.
        if (position == 0) {
            if (fragment.adapter.getData().size() == 0 || !TextUtils.isEmpty(fragment.adapter.getItem(position).moneyId)) {
                return 0;
            }
            return 1;
        }
        return 0;
    }

    @Override
    public final int getLayoutId(int viewType) {
        if (viewType == 0) {
            return R.layout.item_book_delivery_code_list;
        }
        return R.layout.item_book_delivery_code_empty;
    }

    @Override
    public final int getViewTypeCount() {
        return 2;
    }
}
