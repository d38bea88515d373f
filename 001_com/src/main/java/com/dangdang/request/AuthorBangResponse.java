/*
 * Requests one page of an author ranking and parses the answer into fields that the ranking screen
 * reads through getters. Callers set the category path and page index first. request puts them
 * into the parameters with a fixed page size of 10, and getGatewayUrl supplies the endpoint.
 * hanler reads the data object into the title, rule text, paging, optional share data and the list
 * of rows.
 */
package com.dangdang.request;

import android.content.Context;

import com.dangdang.buy2.model.AuthorBangItemModel;
import com.dangdang.buy2.model.AuthorBangPage;
import com.dangdang.buy2.model.AuthorBangShareModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One page of the author ranking for a category path (the ranking screen's author tab): its title,
 * rule text, paging, share data and rows.
 */
public final class AuthorBangResponse extends ApiRequest2 {
    private String pageIndex;
    private String path;
    private String title;
    private String rule;
    private AuthorBangPage page;
    private AuthorBangShareModel shareModel;
    /**
     * Created once with the object; hanler only appends rows, so each parsed answer adds to what
     * is already in the list.
     */
    private List<AuthorBangItemModel> items = new ArrayList<>();

    public AuthorBangResponse(Context context) {
        super(context);
    }

    public final void setPageIndex(String pageIndex) {
        this.pageIndex = pageIndex;
    }

    public final void setPath(String path) {
        this.path = path;
    }

    @Override
    public final String getGatewayUrl(Map<String, String> map) {
        // The endpoint is the same for every call; the parameter map is not consulted.
        return "/jcomment/ranking/authorRanking?";
    }

    @Override
    public final void request(Map<String, String> map) {
        super.request(map);
        map.put("path", path);
        map.put("pageIndex", pageIndex);
        map.put("pageSize", "10");
    }

    @Override
    public final void hanler(JSONObject json) {
        super.hanler(json);
        JSONObject data = json == null ? null : json.optJSONObject("data");
        // Without a data object every field keeps its previous value, so getters may return null.
        if (data == null) {
            return;
        }
        title = data.optString("rankName");
        rule = data.optString("rankRule");
        // Paging is built whenever data exists, even when pageInfo is absent, and parse then
        // receives null.
        page = new AuthorBangPage();
        page.parse(data.optJSONObject("pageInfo"));
        JSONObject share = data.optJSONObject("shareInfo");
        // Share data stays null unless shareInfo is an object.
        if (share != null) {
            shareModel = new AuthorBangShareModel();
            shareModel.parse(share);
        }
        JSONArray rows = data.optJSONArray("authorList");
        // A missing authorList gives no rows; entries that are not objects are skipped.
        for (int i = 0; rows != null && i < rows.length(); i++) {
            JSONObject row = rows.optJSONObject(i);
            if (row != null) {
                AuthorBangItemModel item = new AuthorBangItemModel();
                item.parse(row);
                items.add(item);
            }
        }
    }

    public final String getTitle() {
        return title;
    }

    /** The rule text that the rule button shows. */
    public final String getLinkUrl() {
        return rule;
    }

    public final AuthorBangPage getBangInfo() {
        return page;
    }

    public final AuthorBangShareModel getShareModel() {
        return shareModel;
    }

    public final List<AuthorBangItemModel> getItems() {
        return items;
    }
}
