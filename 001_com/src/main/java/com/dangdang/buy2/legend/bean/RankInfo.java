/*
 * Reads a ranking's title, description and position from a JSON object and turns the position into
 * a label.
 */
package com.dangdang.buy2.legend.bean;

import com.dangdang.buy2.legendfunny.data.BaseModel;

import com.dangdang.utils.ResponseParser;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONObject;

/**
 * @Description 榜单信息
 */
public class RankInfo extends BaseModel implements ResponseParser {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String title;
    public String desc;
    public String rank;

    @Override
    public void parser(Object o) {
        JSONObject object = (JSONObject) o;
        if (PatchProxy.proxy(new Object[]{object}, this, changeQuickRedirect, false, 17274, new Class[]{JSONObject.class}, Void.TYPE).isSupported || object == null) {
            return;
        }
        title = object.optString("rankTitle");
        desc = object.optString("rankDesc");
        // The prefix is added even when rank is missing. For example, rank 3 gives "TOP 3", and no
        // rank gives "TOP ".
        rank = "TOP " + object.optString("rank");
    }
}
