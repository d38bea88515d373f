/*
 * Models the detail floor as a list of key/value pairs. After base parsing, each element of the
 * detailList array is parsed into a DetailItem, in array order.
 */
package com.dangdang.buy2.author.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class AuthorDetailInfo extends FloorInfo {
    /**
     * Hot-patch hook for parseJson.
     */
    public static ChangeQuickRedirect patchRedirect31;
    private List<DetailItem> detailList;

    public AuthorDetailInfo() {
    }

    @Override // com.dangdang.buy2.author.model.FloorInfo, com.dangdang.utils.ResultParser
    public void parser(Object jsonObj) {
        parseJson((JSONObject) jsonObj);
    }

    @Override // com.dangdang.buy2.author.model.FloorInfo
    public final void parseJson(JSONObject jsonObj) {
        if (!PatchProxy.proxy(new Object[]{jsonObj}, this, patchRedirect31, false, 6784, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            super.parseJson(jsonObj);
            JSONArray jsonArray = jsonObj.optJSONArray("detailList");
            // Unlike the call and products floors, an empty array still yields an empty list here;
            // only a missing array leaves detailList null.
            if (jsonArray != null) {
                this.detailList = new ArrayList<>();
                for (int i = 0; i < jsonArray.length(); i++) {
                    DetailItem item = new DetailItem();
                    // Each element must be a JSON object, because DetailItem.parseJson reads from
                    // it directly.
                    item.parseJson(jsonArray.optJSONObject(i));
                    this.detailList.add(item);
                }
            }
        }
    }

    public final List<DetailItem> getDetailList() {
        return this.detailList;
    }
}
