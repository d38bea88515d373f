/*
 * Parses a text floor: the text, a jump link, and a list of start and end pairs read from
 * boldPosition. maxLine is reset to zero on each parse instead of being read from JSON.
 */
package com.dangdang.discovery.biz.richdiscovery.model.dangdudetail;

import com.dangdang.utils.StringUtils;
import com.dangdang.utils.ResponseParser;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class TextFloorModel extends RichBaseDangDuFloorModel implements ResponseParser<JSONObject> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String detailText;
    public int maxLine;             //摘要最大行数
    public String jumpUrl;
    public List<DangDuSpanPosition> boldSpanPositions;

    @Override
    public void parser(JSONObject o) {
        if (PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 32594, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        if (!StringUtils.isEmpty(o)) {
            detailText = o.optString("detailText");
            jumpUrl = o.optString("jumpUrl");
            maxLine = 0;

            JSONArray boldArray = o.optJSONArray("boldPosition");
            if (!StringUtils.isEmpty(boldArray)) {
                // boldSpanPositions stays null when boldPosition is absent or reported empty.
                // Missing start or end keys read as 0; for example, {"start":3} gives start 3 and
                // end 0. Positions keep their array order.
                boldSpanPositions = new ArrayList<>();
                for (int i = 0; i < boldArray.length(); i++) {
                    DangDuSpanPosition position = new DangDuSpanPosition();
                    JSONObject object = boldArray.optJSONObject(i);
                    position.end = object.optInt("end");
                    position.start = object.optInt("start");
                    boldSpanPositions.add(position);
                }
            }
        }
    }
}
