/*
 * Fetches CMS operation blocks for the discovery page and flattens each one into a CmsBean whose
 * values and conf are lists of string maps. hanler passes the reply to parseToCmsBeanList, which
 * walks the "ret" array and calls parseCmsItem with each item's position. Each item appends one
 * bean to cmsBeans. cmsBeans is created once per instance and nothing here clears it, so a second
 * reply handled by the same instance adds to the beans already there.
 */
package com.dangdang.request;

import android.content.Context;

import com.dangdang.model.CmsBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONArrayInstrumentation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import com.dangdang.core.log.DebugLog;

/**
 * 发现接口CMS运营
 */
@NBSInstrumented
public class CmsInfoRequest2 extends ApiRequest {
    public static ChangeQuickRedirect changeQuickRedirect;
    private ArrayList<CmsBean> cmsBeans = new ArrayList<>();
    /**
     * Holds the bean being built inside parseCmsItem; afterwards it still points at the last bean
     * added.
     */
    private CmsBean currentBean;

    public final ArrayList<CmsBean> getCmsBeans() {
        return cmsBeans;
    }

    public CmsInfoRequest2(Context context) {
        super(context);
    }

    @Override
    public void request(Map<String, String> param) {
        if (PatchProxy.proxy(new Object[]{param}, this, changeQuickRedirect, false, 32214, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        param.put("action", "list_cms_info");
        param.put("pageid", "-1014");
        super.request(param);
    }

    @Override
    public void hanler(JSONObject json) {
        if (PatchProxy.proxy(new Object[]{json}, this, changeQuickRedirect, false, 32215, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        super.hanler(json);
        parseToCmsBeanList(json);
    }

    private void parseToCmsBeanList(JSONObject careersJson) {
        if (PatchProxy.proxy(new Object[]{careersJson}, this, changeQuickRedirect, false, 32216, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        // A missing or empty "ret" array leaves cmsBeans unchanged.
        JSONArray careerArray = careersJson.optJSONArray("ret");
        if (careerArray != null) {
            if (careerArray.length() > 0) {
                // The whole array is logged only when it has at least one item.
                DebugLog.log("FindCmsOperate--->" + NBSJSONArrayInstrumentation.toString(careerArray));

                int len = careerArray.length();
                for (int i = 0; i < len; i++) {
                    // The item's position i is passed on and becomes the first floor number in
                    // each value's log_others string.
                    parseCmsItem(careerArray.optJSONObject(i), i);
                }

            }
        }
    }

    /**
     * An item without a "content" object gets empty values and conf lists. Missing string fields
     * become "" through optString.
     */
    private void parseCmsItem(JSONObject jsonObject, int index) {
        if (PatchProxy.proxy(new Object[]{jsonObject, Integer.valueOf(index)}, this, changeQuickRedirect, false, 32217, new Class[]{JSONObject.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        currentBean = new CmsBean();
        currentBean.component_id = jsonObject.optString("component_id");
        currentBean.page_name = jsonObject.optString("page_name");
        JSONObject contentObject = jsonObject.optJSONObject("content");
        // With no content object, array is null and the value loop below is skipped.
        JSONArray array = contentObject == null ? null : contentObject.optJSONArray("value");

        ArrayList<HashMap<String, String>> values = new ArrayList<>();
        HashMap<String, String> item;
        // JSONObject.NULL.equals is true for null as well as for the NULL sentinel, so this one
        // check covers a missing "value" array.
        if (!JSONObject.NULL.equals(array) && array.length() > 0) {
            int len = array.length();
            for (int i = 0; i < len; i++) {

                JSONObject njsonObject = array.optJSONObject(i);
                item = new HashMap<>();
                item.put("img_url", njsonObject.optString("img_url"));
                item.put("link_url", njsonObject.optString("link_url"));
                item.put("show_word", njsonObject.optString("show_word"));
                item.put("unread_count", njsonObject.optString("unread_count"));
                // Example: item index 2, value 0 with show_word "Books" gives
                // "floor=2-0#floorname=Books".
                item.put("log_others", "floor=" + index + "-" + i + "#" + "floorname="
                        + njsonObject.optString("show_word"));
                values.add(item);
            }
        }
        currentBean.values = values;
        JSONObject confObj = contentObject == null ? null : contentObject.optJSONObject("conf");

        ArrayList<HashMap<String, String>> values2 = new ArrayList<>();
        // conf holds at most one map, with only model_name; it is an empty list when the item has
        // no conf object.
        if (confObj != null && !JSONObject.NULL.equals(confObj)) {
            HashMap<String, String> item2 = new HashMap<>();
            item2.put("model_name", confObj.optString("model_name"));
            values2.add(item2);
        }
        currentBean.conf = values2;
        cmsBeans.add(currentBean);
    }
}
