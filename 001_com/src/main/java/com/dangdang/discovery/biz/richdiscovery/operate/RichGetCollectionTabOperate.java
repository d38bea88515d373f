/*
 * Fetches the tabs for the followed-content page, selected by the a and c action keys, and keeps
 * them as RichTabModel items. The list is created in the constructor, so getTabList never returns
 * null, and hanler appends one model for each tab object in the response.
 */
package com.dangdang.discovery.biz.richdiscovery.operate;

import android.content.Context;

import com.dangdang.business.model.RichTabModel;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 富媒体 获取我的关注tab
 */

public class RichGetCollectionTabOperate extends ApiRequest2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Appended to by hanler and never cleared, so handling a second response on the same object
     * adds its tabs after the first ones.
     */
    private List<RichTabModel> mTabList;

    public RichGetCollectionTabOperate(Context context) {
        super(context);
        mTabList = new ArrayList<>();
    }

    @Override
    public void request(Map<String, String> params) {
        if (PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 32720, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        super.request(params);
        params.put("a", "get-attention-tab");
        params.put("c", "faxian");
    }

    @Override
    public void hanler(JSONObject json) {
        if (PatchProxy.proxy(new Object[]{json}, this, changeQuickRedirect, false, 32721, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        super.hanler(json);

        JSONObject jsonObject = json.optJSONObject("data");
        if (jsonObject != null) {
            JSONArray tabList = jsonObject.optJSONArray("tabList");
            // A missing or empty tabList leaves the list empty, and entries that are not objects
            // are skipped rather than turned into blank tabs.
            if (tabList != null && tabList.length() > 0) {
                for (int i = 0; i < tabList.length(); i++) {
                    JSONObject itemObject = tabList.optJSONObject(i);
                    if (itemObject != null) {
                        RichTabModel richTabModel = new RichTabModel();
                        // A missing tabName or tabId becomes an empty string through optString.
                        richTabModel.tabName = itemObject.optString("tabName");
                        richTabModel.tabId = itemObject.optString("tabId");
                        mTabList.add(richTabModel);

                    }
                }
            }
        }
    }

    public List<RichTabModel> getTabList() {
        return mTabList;
    }
}
