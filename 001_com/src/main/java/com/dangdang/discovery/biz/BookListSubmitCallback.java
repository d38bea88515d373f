/*
 * Handles the reply of the book-list import request for the theme editor. When the reply has data
 * and the list passed in is non-empty, it gathers the books now selected in the activity's adapter
 * and starts the import screen for a result. Otherwise it shows a toast chosen by the source code.
 * It reads the activity's context, selected adapter, request model, book-list model and request
 * code, so these must be set before the reply arrives.
 */
package com.dangdang.discovery.biz;

import android.content.Intent;

import com.dangdang.core.utils.ToastManager;
import com.dangdang.discovery.biz.booklist.activity.LeadingInBookListActivity;
import com.dangdang.discovery.biz.booklist.request.LeadinBookFloorRequest;
import com.dangdang.discovery.model.ProductBook;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 导入书单请求回调
 */
public final class BookListSubmitCallback implements ApiRequest.RequestCallback2 {

    public static ChangeQuickRedirect changeQuickRedirect;
    final EditThemeActivity themeActivity;
    final LeadinBookFloorRequest bookListRequest;
    /**
     * Only the size of this list is checked. The books sent on come from the adapter's selection,
     * not from this list.
     */
    final List books;
    final String source;

    BookListSubmitCallback(EditThemeActivity activity, LeadinBookFloorRequest response, List list, String identify) {
        themeActivity = activity;
        bookListRequest = response;
        books = list;
        source = identify;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 25872, new Class[]{}, Void.TYPE).isSupported)
            return;

        // Both conditions must hold. A good response with an empty list still takes the toast
        // branch.
        if (bookListRequest.checkoutResponseNoNull() && books.size() > 0) {
            Intent i = new Intent(themeActivity.mContext, LeadingInBookListActivity.class);
            List<ProductBook> products = new ArrayList<ProductBook>();
            // Only the map's values are kept, in the map's iteration order. A null or empty map
            // sends an empty list.
            Map<String, ProductBook> map = themeActivity.selectedAdapter.getSelectedBooks();
            if (map != null && map.size() > 0) {
                Iterator<?> it = map.entrySet().iterator();
                while (it.hasNext()) {
                    Map.Entry<?, ?> entry = (Map.Entry<?, ?>) it.next();
                    products.add((ProductBook) entry.getValue());
                }

            }
            // The request model extra is left out when it is null.
            if (themeActivity.requestModel != null) {
                i.putExtra("REQUEST_MODEL_DATA", themeActivity.requestModel);
            }
            // The cast works because the list built above is an ArrayList, which is Serializable.
            i.putExtra("book_list", (Serializable) products);
            i.putExtra("creat_book", themeActivity.createBookListModel);
            // Source "1" is sent as "cart" and "2" as "order". Any other value adds no source
            // extra, and a null source throws here.
            if (source.equals("1"))
                i.putExtra("source", "cart");
            else if (source.equals("2"))
                i.putExtra("source", "order");
            themeActivity.startActivityForResult(i, themeActivity.requestCode);
        } else {
            // The same codes pick the empty-cart or no-orders toast. Any other source shows
            // nothing.
            if (source.equals("1"))
                ToastManager.getInstance(themeActivity.mContext).showText("购物车为空哦～");
            else if (source.equals("2"))
                ToastManager.getInstance(themeActivity.mContext).showText("您暂无订单哦～");
        }
    }
}
