/*
 * Parses the superBanner object into a background image and link, crowd info, and a list of crowd
 * banner items stored in items3, separate from the base item list. crowdInfo is written to extra,
 * so it ends up after the trace key in getFullHeaderText.
 */
package com.dangdang.buy2.home.pit;

import com.dangdang.buy2.home.floor.CrowdBannerItem;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * <p>
 * Title: superBanner 楼层数据结构
 */
public class SuperBannerFloor extends BaseFloor {
    public static ChangeQuickRedirect patchRedirect;
    public String bgLinkUrl;
    public String bgImgUrl;
    public List<CrowdBannerItem> items3;

    @Override
    public final void handleJson(JSONObject json) {
        if (PatchProxy.proxy(new Object[]{json}, this, patchRedirect, false, 14194, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        super.handleJson(json);
        JSONObject superBanner = json.optJSONObject("superBanner");
        // JSONObject.NULL.equals is true for null, so a missing or non-object superBanner skips
        // all parsing and leaves extra at its earlier value.
        if (!PatchProxy.proxy(new Object[]{superBanner}, this, patchRedirect, false, 14195, new Class[]{JSONObject.class}, Void.TYPE).isSupported && !JSONObject.NULL.equals(superBanner)) {
            bgImgUrl = superBanner.optString("bgImgUrl");
            bgLinkUrl = superBanner.optString("bgLinkUrl");
            extra = superBanner.optString("crowdInfo");
            JSONArray data = superBanner.optJSONArray("data");
            if (!PatchProxy.proxy(new Object[]{data}, this, patchRedirect, false, 14196, new Class[]{JSONArray.class}, Void.TYPE).isSupported && data != null && data.length() != 0) {
                // items3 is created only when data has entries, otherwise it stays null; each
                // CrowdBannerItem parses its own object, and null entries are dropped.
                items3 = new ArrayList();
                int len = data.length();
                for (int i = 0; i < len; i++) {
                    JSONObject object = data.optJSONObject(i);
                    if (!JSONObject.NULL.equals(object)) {
                        CrowdBannerItem item = new CrowdBannerItem();
                        item.handleJson(object);
                        items3.add(item);
                    }
                }
            }
        }
    }
}
