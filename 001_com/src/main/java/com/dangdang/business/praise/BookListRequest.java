/*
 * Takes the page, page size and optional customer id through its setters and adds them to the
 * faxian book-list-create-list call in request. hanler replaces squares with one SquareModel per
 * entry of data.result and reads the total from data.pageInfo. The paired getters (getSquareList
 * and getDataList, getTotalCount and getTotalNum) return the same values.
 */
package com.dangdang.business.praise;

import android.content.Context;
import android.text.TextUtils;

import com.dangdang.business.model.BookListTheme;
import com.dangdang.business.model.SquareModel;
import com.dangdang.request.ApiRequest2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One page of the book lists a user created: the own lists, or another customer's when a
 * customer id is given.
 */
public final class BookListRequest extends ApiRequest2 {
    private String page;
    private String pageSize;
    private String customerId;
    /** Holds the latest page only. */
    private List<SquareModel> squares = new ArrayList<>();
    private int total;

    public BookListRequest(Context context) {
        super(context);
    }

    public final void setPage(String page, String pageSize) {
        // Passes no customer id, so request sends no uid.
        setPageForCustomer(page, pageSize, null);
    }

    public final void setPageForCustomer(String page, String pageSize, String customerId) {
        this.page = page;
        this.pageSize = pageSize;
        this.customerId = customerId;
    }

    public final void setParams(String page, String pageSize, String customerId) {
        setPageForCustomer(page, pageSize, customerId);
    }

    /**
     * The returned list is the same object that the next parsed reply clears and refills.
     */
    public final List<SquareModel> getSquareList() {
        return squares;
    }

    public final List<SquareModel> getDataList() {
        return squares;
    }

    public final int getTotalCount() {
        return total;
    }

    public final int getTotalNum() {
        return total;
    }

    @Override
    public final void request(Map<String, String> params) {
        super.request(params);
        params.put("c", "faxian");
        params.put("a", "book-list-create-list");
        params.put("page", page);
        params.put("page_size", pageSize);
        // A null or empty customer id sends no uid.
        if (!TextUtils.isEmpty(customerId)) {
            params.put("uid", customerId);
        }
    }

    @Override
    public final void hanler(JSONObject json) {
        super.hanler(json);
        JSONObject data = json.optJSONObject("data");
        if (data == null) {
            return;
        }
        JSONArray array = data.optJSONArray("result");
        if (array == null) {
            return;
        }
        // Cleared only once data.result is present, so a reply without it leaves the previous page
        // in place.
        squares.clear();
        for (int i = 0; i < array.length(); i++) {
            SquareModel squareModel = new SquareModel();
            squareModel.theme = BookListTheme.getBookListThreme(array.optJSONObject(i));
            squares.add(squareModel);
        }
        JSONObject pageInfo = data.optJSONObject("pageInfo");
        if (pageInfo != null) {
            // total keeps its previous value when pageInfo is missing; optInt gives 0 for a
            // missing total key.
            total = pageInfo.optInt("total");
        }
    }
}
