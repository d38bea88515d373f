/*
 * Takes the image, link and crowd info of a pit floor from the first element of its pitContent
 * array.
 */
package com.dangdang.buy2.home.pit;

import com.dangdang.buy2.home.display.HomeDataCallback;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Title: PitFloor
 * Description: PIT 楼层
 */
public class PitFloor implements HomeDataCallback {
    public static ChangeQuickRedirect patchRedirect;
    public String imgUrl;
    public String linkUrl;
    public String crowdInfo;

    @Override
    public final void handleJson(JSONObject json) {
        if (PatchProxy.proxy(new Object[]{json}, this, patchRedirect, false, 14221, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        JSONArray pitContent = json.optJSONArray("pitContent");
        if (pitContent != null && pitContent.length() > 0) {
            // Only index 0 is read and later entries are ignored; optJSONObject gives null for a
            // non-object entry, and NULL.equals is true for null, so such an entry leaves the
            // fields null.
            JSONObject obj = pitContent.optJSONObject(0);
            if (!JSONObject.NULL.equals(obj)) {
                imgUrl = obj.optString("imgUrl");
                linkUrl = obj.optString("linkUrl");
                crowdInfo = obj.optString("crowdInfo");
            }
        }
    }
}
