/*
 * Loads the discovery navigation: category tabs from data.categoryList and head entries from
 * data.headList. request sends fixed flags and, when a tab id was given, the default tab. hanler
 * builds the category list and then calls parseHeadData. The category list is replaced on each
 * response that has categories. headList is created once with the object and only ever appended
 * to, so parsing a second response on the same instance adds to the earlier head entries.
 */
package com.dangdang.discovery.biz.richdiscovery.operate;

import android.content.Context;
import android.text.TextUtils;

import com.dangdang.request.ApiRequest2;
import com.dangdang.utils.StringUtils;
import com.dangdang.discovery.biz.richdiscovery.model.dangduhome.RichDiscoveryHeadModel;
import com.dangdang.discovery.biz.richdiscovery.model.dangduhome.RichDiscoveryNavigationModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class RichGetDiscoveryNavOperate extends ApiRequest2 {

    public static ChangeQuickRedirect changeQuickRedirect;
    private List<RichDiscoveryNavigationModel> richDiscoveryNavigationModels;
    /**
     * Public and non-null from construction, so callers get an empty list when no head data was
     * parsed.
     */
    public List<RichDiscoveryHeadModel> headList = new ArrayList<>();
    private Context context;
    private String mTabId;

    public RichGetDiscoveryNavOperate(Context context, String tabId) {
        super(context);
        this.context = context;
        mTabId = tabId;
    }

    @Override
    public void request(Map<String, String> param) {
        // When a Robust patch claims this method, proxy reports it as supported and the body below
        // is skipped.
        if (PatchProxy.proxy(new Object[]{param}, this, changeQuickRedirect, false, 32768, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        param.put("a", "find-nav-head");
        param.put("c", "faxian");
        param.put("result_format", "1");
        param.put("isNew", "1");
        param.put("isDangTabOptimize", "1");
        // defaultTab is sent only for a non-empty tab id; null or "" leaves the key out.
        if(!TextUtils.isEmpty(mTabId)) {
            param.put("defaultTab", mTabId);
        }
        super.request(param);
    }

    @Override
    public void hanler(JSONObject data) {
        if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 32769, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        JSONObject martDatas = data.optJSONObject("data");
        if (StringUtils.isEmpty(martDatas)) {
            return;
        }

        JSONArray contentListJson = martDatas.optJSONArray("categoryList");
        // Without categories the navigation list keeps its previous value, null on a first call,
        // but the head data is still parsed below.
        if (!StringUtils.isEmpty(contentListJson)) {
            richDiscoveryNavigationModels = new ArrayList<RichDiscoveryNavigationModel>();
            for (int i = 0; i < contentListJson.length(); i++) {
                RichDiscoveryNavigationModel richDiscoveryNavigationModel = new RichDiscoveryNavigationModel();
                // A model is created and added for every array element, so the list has one entry
                // per element.
                richDiscoveryNavigationModel.parser(contentListJson.optJSONObject(i));
                richDiscoveryNavigationModels.add(richDiscoveryNavigationModel);
            }

        }
        // Runs whether or not categories were present.
        parseHeadData(martDatas.optJSONArray("headList"));

    }


    public List<RichDiscoveryNavigationModel> getRichDiscoveryNavigationModels() {
        return richDiscoveryNavigationModels;
    }


    /**
     * 解析头部数据
     */

    private void parseHeadData(JSONArray headListJSONArray) {
        if (PatchProxy.proxy(new Object[]{headListJSONArray}, this, changeQuickRedirect, false, 32770, new Class[]{JSONArray.class}, Void.TYPE).isSupported) {
            return;
        }
        if (StringUtils.isEmpty(headListJSONArray)) {
            return;
        }
        for (int i = 0; i < headListJSONArray.length(); i++) {
            JSONObject head = headListJSONArray.optJSONObject(i);
            // Entries for which optJSONObject returns null, or which StringUtils.isEmpty treats as
            // empty, are skipped rather than parsed.
            if (StringUtils.isEmpty(head)) {
                continue;
            }
            RichDiscoveryHeadModel richDiscoveryHeadModel = new RichDiscoveryHeadModel();
            richDiscoveryHeadModel.parser(head);
            // Appends to the shared headList; nothing here clears earlier entries.
            headList.add(richDiscoveryHeadModel);
        }
    }


    @Override
    public String getGatewayUrl(Map<String, String> params) {
        // Fixed gateway path ending in "?"; the params argument is not used to build it.
        return "/jcomment/faxian/find-nav-head?";
    }

    @Override
    public String getMockUrl() {
        return "/find/nav";
    }
}
