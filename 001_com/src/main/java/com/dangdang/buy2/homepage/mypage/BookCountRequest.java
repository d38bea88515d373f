/*
 * Fetches a customer's content tabs. request puts custId into the params before the base class
 * sends them to the gateway path, hanler turns data.tabList into PageQuery objects, and
 * getBookCount hands that list out.
 */
package com.dangdang.buy2.homepage.mypage;

import android.content.Context;

import com.dangdang.buy2.homepage.floor.PageQuery;
import com.dangdang.request.ApiRequest2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 个人主页 内容标签: data.tabList is a list of {type, name}; each becomes one PageQuery (keyword the name,
 * category the type its page loads).
 */
public class BookCountRequest extends ApiRequest2 {
    private String custId;
    private List<PageQuery> tabs;

    public BookCountRequest(Context context, String custId) {
        super(context);
        this.custId = custId;
    }

    @Override
    public void request(Map<String, String> params) {
        // A null custId is sent as an empty value rather than left out.
        params.put("custId", custId == null ? "" : custId);
        super.request(params);
    }

    @Override
    public void hanler(JSONObject jsonObject) {
        super.hanler(jsonObject);
        JSONObject data = jsonObject.optJSONObject("data");
        JSONArray array = data == null ? null : data.optJSONArray("tabList");
        // Without data or tabList the previous list stays, so getBookCount can still return null.
        if (array == null) {
            return;
        }
        // A fresh list is made for each answer, so a later answer replaces the tabs rather than
        // adding to them.
        tabs = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            JSONObject item = array.optJSONObject(i);
            PageQuery tab = new PageQuery();
            tab.setKeyword(item.optString("name"));
            tab.setCategory(item.optString("type"));
            tabs.add(tab);
        }
    }

    /**
     * Null until an answer containing tabList has been handled.
     */
    public final List<PageQuery> getBookCount() {
        return tabs;
    }

    @Override
    public String getGatewayUrl(Map<String, String> stringRequestParams) {
        return "/jcomment/faxian/userpage-get-tabs?";
    }
}
