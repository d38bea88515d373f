/*
 * A module of pits: handleJson reads the module style and title image, then turns each object in
 * "pitInfo" into a HomeItem with its texts, links, label settings and trace. Each HomeItem gets a
 * 1-based position and this module's key as its name. getKey puts the style in front of the base
 * key.
 */
package com.dangdang.buy2.home.pit;

import com.dangdang.buy2.home.display.HomeDataCallback;
import com.dangdang.buy2.home.floor.BaseHomeItem;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class PitModule extends BaseHomeItem implements HomeDataCallback {
    public static ChangeQuickRedirect patchRedirect38;
    /**
     * Created once with the object; handleJson only appends, so calling it twice on one module
     * doubles the pits.
     */
    public List<HomeItem> pitItems = new ArrayList<>();
    public int style;
    public String titleImgUrl;

    @Override
    public final void handleJson(JSONObject jsonObject) {
        if (PatchProxy.proxy(new Object[]{jsonObject}, this, patchRedirect38, false, 14228, new Class[]{JSONObject.class},
                      Void.TYPE).isSupported) {
            return;
        }
        super.handleJson(jsonObject);
        // The base method's early return on null cannot end this method, so it checks for null
        // again itself.
        if (jsonObject != null) {
            // style and, through the base call, src are both set before the loop, so the key given
            // to each pit already includes them.
            style = jsonObject.optInt("style");
            titleImgUrl = jsonObject.optString("titleImgUrl");
            JSONArray optJSONArray = jsonObject.optJSONArray("pitInfo");
            if (optJSONArray != null && optJSONArray.length() > 0) {
                int i = 0;
                while (i < optJSONArray.length()) {
                    JSONObject optJSONObject = optJSONArray.optJSONObject(i);
                    // Entries that are not objects are skipped but i still advances, so positions
                    // follow the array index: if index 1 is skipped, the pits sit at positions 1
                    // and 3.
                    if (optJSONObject != null) {
                        HomeItem homeItem = new HomeItem();
                        homeItem.mainTitle = optJSONObject.optString("mainTitle");
                        homeItem.mainTitleLinkUrl = optJSONObject.optString("mainTitleLinkUrl");
                        homeItem.subTitle = optJSONObject.optString("subTitle");
                        homeItem.subTitleColor = optJSONObject.optString("subTitleColor");
                        homeItem.imgUrl = optJSONObject.optString("imgUrl");
                        homeItem.linkUrl = optJSONObject.optString("linkUrl");
                        homeItem.showLabel = optJSONObject.optInt("showLabel");
                        homeItem.labelStyle = optJSONObject.optInt("labelStyle");
                        homeItem.labelContent = optJSONObject.optString("labelContent");
                        homeItem.labelColorStart = optJSONObject.optString("labelColorStart");
                        homeItem.labelColorEnd = optJSONObject.optString("labelColorEnd");
                        homeItem.labelImgUrl = optJSONObject.optString("labelImgUrl");
                        homeItem.labelLinkUrl = optJSONObject.optString("labelLinkUrl");
                        homeItem.trace = optJSONObject.optString("trace");
                        homeItem.setPosition(i + 1);
                        // Example: style 2, module name "pit", position 5 and no src name every
                        // pit "style=2#pit-5"; if the module's name and position were never set,
                        // the name reads "style=2#null-0".
                        homeItem.setName(getKey());
                        this.pitItems.add(homeItem);
                    }
                    i++;
                }
            }
        }
    }

    @Override
    public final String getKey() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect38, false, 14229, new Class[0],
                                                   String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        return "style=" + this.style + "#" + super.getKey();
    }
}
