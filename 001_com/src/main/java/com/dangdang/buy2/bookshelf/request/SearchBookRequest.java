/*
 * Runs a book keyword search with fixed action, sort and category parameters and collects the
 * result products as ProductBookModel entries. The keyword and page number come from the
 * constructor. After the response is handled, callers read getBooks() and getPageCount().
 */
package com.dangdang.buy2.bookshelf.request;

import android.content.Context;

import com.dangdang.buy2.bookshelf.model.ProductBookModel;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class SearchBookRequest extends ApiRequest {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Only appended to, never cleared, so handling a second response on the same instance adds to
     * the earlier results.
     */
    private List<ProductBookModel> books;
    private String keyword;
    private String pageCount;
    private int page;

    @Override
    public final void hanler(JSONObject data) {
        if (PatchProxy.proxy(new Object[]{data}, this, patchRedirect, false, 7100, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        super.hanler(data);
        JSONObject page = data.optJSONObject("page");
        // JSONObject.NULL.equals also returns true for plain null, so this skips both a missing
        // and a JSON-null "page" object; in that case pageCount stays null.
        if (!JSONObject.NULL.equals(page)) {
            this.pageCount = page.optString("pagecount");
        }
        JSONArray jsonProducts = data.optJSONArray("products");
        if (jsonProducts == null || jsonProducts.length() <= 0) {
            return;
        }
        for (int i = 0; i < jsonProducts.length(); i++) {
            JSONObject jsonProduct = jsonProducts.optJSONObject(i);
            // The same test drops array slots that are missing or are not objects, since
            // optJSONObject yields null for them.
            if (!JSONObject.NULL.equals(jsonProduct)) {
                ProductBookModel productBookModel = new ProductBookModel();
                productBookModel.parser(jsonProduct);
                this.books.add(productBookModel);
            }
        }
    }

    public SearchBookRequest(Context context, String keyword, int page) {
        super(context);
        this.books = new ArrayList();
        this.keyword = keyword;
        this.page = page;
    }

    @Override
    public final void request(Map<String, String> paramsMap) {
        if (PatchProxy.proxy(new Object[]{paramsMap}, this, patchRedirect, false, 7099, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        // These are put before super.request, so any same key the base writes would replace them.
        paramsMap.put("action", "all_search");
        paramsMap.put("sort_type", "default_0");
        paramsMap.put("cid", "01.00.00.00.00.00");
        // The keyword is URL-encoded here, so a keyword such as "a b" is sent as "a+b".
        paramsMap.put("keyword", URLEncoder.encode(this.keyword));
        paramsMap.put("page", String.valueOf(this.page));
        paramsMap.put("img_size", "h");
        super.request(paramsMap);
    }

    public final List<ProductBookModel> getBooks() {
        return this.books;
    }

    public final String getPageCount() {
        return this.pageCount;
    }
}
