/*
 * Loads one page of book lists for the square and wraps each one as a SquareModel. The constructor
 * fixes which listing is fetched: type picks a dedicated endpoint for hot, new or editor lists,
 * and any other value falls back to a per-category endpoint keyed by typeId. setPageParams must be
 * called first so that page and page_size carry values. hanler rebuilds models from the reply and
 * reads the total count.
 */
package com.dangdang.discovery.biz.booklist.request;

import android.content.Context;

import com.dangdang.business.model.BookListTheme;
import com.dangdang.business.model.SquareModel;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class BookListSquareRequest extends ApiRequest {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String type;
    private List<SquareModel> models;
    private int total;
    /**
     * Consulted only when type is none of hot, new or editor. It then picks the hot-only variant
     * of the per-category endpoint.
     */
    private boolean hotOnly;
    private String page;
    private String pageSize;
    private String typeId;

    public BookListSquareRequest(Context context, String type, String typeId, boolean hotOnly) {
        super(context);
        models = new ArrayList<SquareModel>();
        this.type = type;
        this.hotOnly = hotOnly;
        this.typeId = typeId;
    }

    public void setPageParams(String page, String pageSize) {
        this.page = page;
        this.pageSize = pageSize;
    }

    @Override
    public final void request(Map<String, String> params) {
        if (PatchProxy.proxy(new Object[] { params }, this, changeQuickRedirect, false, 26419, new Class[] { Map.class }, Void.TYPE).isSupported) {
            return;
        }
        super.request(params);
        params.put("c", "faxian");
        if ("hot".equals(type)) {
            params.put("a", "book-list-hot");
        } else if ("new".equals(type)) {
            params.put("a", "book-list");
        } else if ("editor".equals(type)) {
            params.put("a", "book-list-editor");
        } else {
            if (hotOnly) {
                params.put("a", "book-list-hot-by-type");
            } else {
                params.put("a", "book-list-by-type");
            }
            // typeId is sent only on this branch. The three named listings never include it.
            params.put("type", typeId);
        }
        params.put("page", page);
        params.put("page_size", pageSize);
        params.put("iamge_size", "h");
    }

    @Override
    public final void hanler(JSONObject jo) {
        if (PatchProxy.proxy(new Object[] { jo }, this, changeQuickRedirect, false, 26420, new Class[] { JSONObject.class }, Void.TYPE).isSupported) {
            return;
        }
        super.hanler(jo);
        // Cleared before parsing so that models holds only the latest reply. A reply without data
        // or result leaves it empty, while total keeps its previous value.
        models.clear();

        JSONObject dataObj = jo.optJSONObject("data");
        if (JSONObject.NULL.equals(dataObj)) {
            return;
        }

        JSONArray jsonArray = dataObj.optJSONArray("result");
        if (JSONObject.NULL.equals(jsonArray)) {
            return;
        }

        for (int i = 0, count = jsonArray.length(); i < count; i++) {
            JSONObject item = jsonArray.optJSONObject(i);
            BookListTheme theme = BookListTheme.getBookListThreme(item);
            SquareModel model = new SquareModel();
            model.theme = theme;
            models.add(model);
        }

        JSONObject pageObj = dataObj.optJSONObject("pageInfo");
        if (!JSONObject.NULL.equals(pageObj)) {

            // total arrives as a string, so "120" gives 120. parseInt throws NumberFormatException
            // if the value is missing or is not a whole number.
            total = Integer.parseInt(pageObj.optString("total"));
        }
    }

    public List<SquareModel> getModels() {
        return this.models;
    }

    public int getTotal() {
        return this.total;
    }
}
