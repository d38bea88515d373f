/*
 * Loads one page of bookshelf books and flattens it into a single list of item models for a grid
 * of three per row, with layout items inserted before each row. A caller sets the page, and
 * optionally select mode, before the request is sent. request() adds page and limit, and hanler()
 * rebuilds bookShelfItems from "book_list" and records is_last_page. Subclasses supply the
 * endpoint and reuse this parsing.
 */
package com.dangdang.buy2.bookshelf.request;

import android.content.Context;

import com.dangdang.buy2.bookshelf.model.BookShelfItemModel;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class BookShelfPageRequest extends ApiRequest {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Reused across responses: it is cleared and refilled only when a non-empty book list arrives.
     */
    public List<BookShelfItemModel> bookShelfItems;
    public boolean isLastPage;
    /**
     * Has no default, so setPage must be called before the request is sent; subclasses also read
     * it.
     */
    protected String page;
    protected String pageSize;
    private boolean selectMode;

    @Override
    public void hanler(JSONObject data) {
        if (PatchProxy.proxy(new Object[]{data}, this, patchRedirect, false, 7092, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        super.hanler(data);
        if (checkResponse()) {
            JSONObject bookData = data.optJSONObject("data");
            if (bookData != null) {
                this.isLastPage = bookData.optBoolean("is_last_page");
                JSONArray bookList = bookData.optJSONArray("book_list");
                // A missing or empty list returns before clear(), so items from an earlier
                // response stay in place.
                if (PatchProxy.proxy(new Object[]{bookList}, this, patchRedirect, false, 7093, new Class[]{JSONArray.class}, Void.TYPE).isSupported || bookList == null || bookList.length() <= 0) {
                    return;
                }
                this.bookShelfItems.clear();
                // With four books the list becomes type 3, type 4, book 0, book 1, book 2, type 5,
                // type 3, type 4, book 3. A type 5 item is added only between rows, so none comes
                // before the first row.
                for (int i = 0; i < bookList.length(); i++) {
                    JSONObject item = bookList.optJSONObject(i);
                    if (item != null) {
                        // Every third book starts a new row, preceded by extra layout items
                        if (i % 3 == 0) {
                            if (i != 0) {
                                BookShelfItemModel spacing = new BookShelfItemModel(5);
                                this.bookShelfItems.add(spacing);
                            }
                            BookShelfItemModel comma = new BookShelfItemModel(3);
                            this.bookShelfItems.add(comma);
                            BookShelfItemModel space = new BookShelfItemModel(4);
                            this.bookShelfItems.add(space);
                        }
                        BookShelfItemModel itemModel = new BookShelfItemModel();
                        // The flag is copied into each item as it is parsed, so enableSelectMode
                        // must run before the response is handled to affect these items.
                        itemModel.showSelectedFlag = this.selectMode;
                        itemModel.parser(item);
                        this.bookShelfItems.add(itemModel);
                    }
                }
            }
        }
    }

    public final void enableSelectMode() {
        this.selectMode = true;
    }

    public final void setPage(String page) {
        this.page = page;
    }

    @Override
    public void request(Map<String, String> map) {
        if (PatchProxy.proxy(new Object[]{map}, this, patchRedirect, false, 7091, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        super.request(map);
        // These are added after super.request, so they replace any same keys set by the base.
        map.put("page", this.page);
        map.put("limit", this.pageSize);
    }

    public BookShelfPageRequest(Context context) {
        super(context);
        this.bookShelfItems = new ArrayList();
        this.pageSize = "12";
    }
}
