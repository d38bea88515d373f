/*
 * Parses one page of the information feed. It reads the page number and the next-page flag, then
 * builds a NewBookFeedItemModel for each object in feedDataList. Each item parses its own content
 * in turn.
 */
package com.dangdang.discovery.biz.richdiscovery.model.newbook.feed;

import com.dangdang.utils.StringUtils;
import com.dangdang.discovery.biz.richdiscovery.model.newbook.BaseNewBookModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * RichDiscovery
 * 信息流列表Model
 */
public class NewBookFeedModel extends BaseNewBookModel{
    public static ChangeQuickRedirect changeQuickRedirect;

    //列表项
    public List<NewBookFeedItemModel> feedList;
    //是否有下一页
    public boolean hasNextPage = false;
    //当前页
    public int page;

    @Override
    public void onParse(JSONObject jsonObject) {
        if (PatchProxy.proxy(new Object[]{jsonObject}, this, changeQuickRedirect, false, 32649, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onParse(jsonObject);
        if (jsonObject.has("currentPage")) {
            this.page = jsonObject.optInt("currentPage");
        }
        if (jsonObject.has("hasNextPage")) {
            this.hasNextPage = jsonObject.optBoolean("hasNextPage");
        }
        if (jsonObject.has("feedDataList")) {
            JSONArray array = jsonObject.optJSONArray("feedDataList");
            // The list is created only for a non-empty array. With no items, feedList stays null
            // rather than empty, so callers must check for null.
            if (!StringUtils.isEmpty(array)) {
                feedList = new ArrayList<>();
                for (int index = 0; index < array.length(); index++) {
                    JSONObject itemObj = array.optJSONObject(index);
                    // Elements that are not JSON objects, or are empty, are skipped. Example:
                    // three elements with one null give a list of two items.
                    if (!StringUtils.isEmpty(itemObj)) {
                        NewBookFeedItemModel model = new NewBookFeedItemModel();
                        model.onParse(itemObj);
                        feedList.add(model);
                    }
                }
            }
        }
    }

}
