/*
 * Fetches the tab list for the follow page. request lets the base class fill the map first and
 * then sets the action keys; hanler parses data.tabList into ActionLink objects, which callers
 * read through getTabs once the response is handled.
 */
package com.dangdang.discovery.biz.richdiscovery.request;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import com.dangdang.discovery.biz.richdiscovery.model.ActionLink;
import com.dangdang.request.ApiRequest;

/**
 * 功能：获取关注tab
 */
public final class AttentionTabRequest extends ApiRequest {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Created once per request object and never cleared; hanler only appends, so a second hanler
     * call adds the same tabs again after the first set.
     */
    private List<ActionLink> tabs=new ArrayList<>();//关注tab信息

    /**
     * @param context
     */
    public AttentionTabRequest(Context context) {
        super(context);
    }

    @Override
    public void request(Map<String, String> entityMap) {
        if (PatchProxy.proxy(new Object[]{entityMap}, (Object) this, changeQuickRedirect, false, 28062, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        super.request(entityMap);
        // Put after super.request, so these values replace any a or c entry the base call may
        // already have set.
        entityMap.put("a", "get-attention-tab");
        entityMap.put("c", "faxian");
    }

    @Override
    public void hanler(JSONObject jsonObject) {
        if (PatchProxy.proxy(new Object[]{jsonObject}, (Object) this, changeQuickRedirect, false, 28063, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        super.hanler(jsonObject);
        JSONObject data = jsonObject.optJSONObject("data");
        if (data != null) {
            JSONArray tablist=data.optJSONArray("tabList");
            if(tablist!=null&&tablist.length()>0){
                for(int i=0;i<tablist.length();i++){
                    JSONObject obj=tablist.optJSONObject(i);
                    if(obj!=null){
                        ActionLink tab=new ActionLink();
                        // Each tab's tabName goes to text and its tabId to url, with optString
                        // giving "" for a missing key. Entries that are not objects are skipped,
                        // so [{"tabName":"A","tabId":"7"}, 3] yields one tab with text "A" and url
                        // "7".
                        tab.text=obj.optString("tabName");
                        tab.url=obj.optString("tabId");
                        tabs.add(tab);
                    }
                }
            }
        }
    }

    public List<ActionLink> getTabs() {
        return tabs;
    }
}
