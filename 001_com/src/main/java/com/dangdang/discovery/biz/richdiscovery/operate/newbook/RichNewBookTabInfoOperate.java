/*
 * Requests the feed-type tab information of the new-book page and parses the response's data array
 * twice: once into generic content models and once into the tab list shown to the user. Both lists
 * go into one NewBookTabComponentModel, read through getComponentModel after hanler. The tab list
 * may get an extra fixed tab inserted, so it can be one longer than the content list.
 */
package com.dangdang.discovery.biz.richdiscovery.operate.newbook;

import android.content.Context;

import com.dangdang.request.ApiRequest2;
import com.dangdang.core.ui.autoscrollview.AutoScrollUtils.ListUtils;
import com.dangdang.discovery.biz.richdiscovery.model.newbook.BaseNewBookModel;
import com.dangdang.discovery.biz.richdiscovery.model.newbook.NewBookTabComponentModel;
import com.dangdang.discovery.biz.richdiscovery.model.newbook.feed.NewBookTabModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class RichNewBookTabInfoOperate extends ApiRequest2 {

    public static ChangeQuickRedirect changeQuickRedirect;
    private NewBookTabComponentModel componentModel;

    private List<BaseNewBookModel> contentList;
    private List<NewBookTabModel> tabWindowList;


    public RichNewBookTabInfoOperate(Context context) {
        super(context);
    }

    @Override
    public void request(Map<String, String> map) {
        if (PatchProxy.proxy(new Object[]{map}, this, changeQuickRedirect, false, 32807, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        super.request(map);
        // The type parameter is always feed, so this request fetches only the feed's tab info.
        map.put("type", "feed");
    }

    @Override
    public void hanler(JSONObject json) {
        if (PatchProxy.proxy(new Object[]{json}, this, changeQuickRedirect, false, 32808, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        super.hanler(json);
        if (!isNullJson(json) && json.has("data")) {
            JSONArray data = json.optJSONArray("data");
            if (!isNullJson(data)) {
                // A new component replaces the old one only when data is a usable array; otherwise
                // the earlier component, or null, stays.
                componentModel = new NewBookTabComponentModel();
                // The two parsers read the same array separately, so the content list and the tab
                // list hold distinct model objects for the same tabs.
                componentModel.setContentList(parseTabList(data));
                componentModel.setTabList(parseTabWindowList(data));
            }
        }
    }

    private List<BaseNewBookModel> parseTabList(JSONArray data) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 32809, new Class[]{JSONArray.class}, List.class);
        if (result.isSupported) {
            return (List<BaseNewBookModel>) result.result;
        }
        contentList = new ArrayList<>();
        for (int i = 0; i < data.length(); i++) {
            JSONObject obj = data.optJSONObject(i);
            if (!isNullJson(obj)) {
                // Each entry is parsed as a NewBookTabModel but stored under the base type.
                BaseNewBookModel model = new NewBookTabModel();
                model.onParse(obj);
                contentList.add(model);
            }
        }
        return contentList;
    }

    private List<NewBookTabModel> parseTabWindowList(JSONArray data) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 32810, new Class[]{JSONArray.class}, List.class);
        if (result.isSupported) {
            return (List<NewBookTabModel>) result.result;
        }
        tabWindowList = new ArrayList<>();
        for (int i = 0; i < data.length(); i++) {
            JSONObject obj = data.optJSONObject(i);
            if (!isNullJson(obj)) {
                NewBookTabModel model = new NewBookTabModel();
                model.onParse(obj);
                tabWindowList.add(model);
            }
        }
        // 在第三个位置插入一个固定tab
        if (!ListUtils.isEmpty(tabWindowList) && tabWindowList.size() > 2) {
            NewBookTabModel model = new NewBookTabModel();
            // The fixed tab has an empty name and carries only this id.
            model.setTabId("0x101");
            model.setTabName("");
            tabWindowList.add(2, model);
        }
        return tabWindowList;
    }

    public NewBookTabComponentModel getComponentModel() {
        return componentModel;
    }

    @Override
    public String getGatewayUrl(Map<String, String> map) {
        return "/jcomment/newBook/tabInfo?";
    }
}
