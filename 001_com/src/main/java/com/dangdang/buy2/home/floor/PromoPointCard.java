/*
 * Parses a promo card with titles, a jump URL, a pointInfo string and up to two picture URLs. It
 * builds a key that embeds pointInfo, the optional src, and a left or right tag chosen by
 * position.
 */
package com.dangdang.buy2.home.floor;

import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class PromoPointCard extends BaseHomeItem {
    public static ChangeQuickRedirect quickRedirect;
    /**
     * Starts empty; handleJson only appends to it and never clears it.
     */
    public List<String> pics = new ArrayList<>();
    public String mainTitle;
    public String subTitle;
    public String jumpUrl;
    public String pointInfo;


    @Override
    public final void handleJson(JSONObject jSONObject) {
        if (PatchProxy.proxy(new Object[]{jSONObject}, this, quickRedirect, false, 14298, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        super.handleJson(jSONObject);
        if (jSONObject != null) {
            this.mainTitle = jSONObject.optString("main_title");
            this.subTitle = jSONObject.optString("sub_title");
            this.jumpUrl = jSONObject.optString("jump_url");
            this.pointInfo = jSONObject.optString("pointInfo");
            JSONArray optJSONArray = jSONObject.optJSONArray("pics");
            // Pictures are taken only when at least two exist, and then exactly the first two; a
            // single picture leaves pics empty.
            if (optJSONArray != null && optJSONArray.length() >= 2) {
                for (int i = 0; i < 2; i++) {
                    this.pics.add(optJSONArray.optString(i));
                }
            }
        }
    }

    @Override
    public final String getKey() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 14299, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        if (StringUtils.isEmpty(getSrc())) {
            // E.g. name "p", position 1, pointInfo "x" and empty src give "p-1#pointInfo=x-left0";
            // with src "s" the key becomes "p-1#src=s#pointInfo=x-left0". Any position other than
            // 1 ends in "-right0".
            return getName() + "-" + getPosition() + "#pointInfo=" + this.pointInfo + (getPosition() == 1 ? "-left0" : "-right0");
        }
        return getName() + "-" + getPosition() + "#src=" + getSrc() + "#pointInfo=" + this.pointInfo + (getPosition() == 1 ? "-left0" : "-right0");
    }
}
