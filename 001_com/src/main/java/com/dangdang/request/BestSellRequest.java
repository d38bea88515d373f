/*
 * Fetches one page of best-selling products and turns each entry of the reply into a Reco, kept in
 * a list created with the request object. request fills the query parameters for the page given to
 * the constructor before handing the map on. hanler then reads the total count and the product
 * array from the parsed reply.
 */
package com.dangdang.request;

import android.content.Context;
import android.text.TextUtils;

import com.dangdang.model.BaseProductInfo.Reco;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class BestSellRequest extends ApiRequest {

    private int page;
    private List<Reco> recoList;
    private int totalNum;

    public BestSellRequest(Context c, int page) {
        super(c);
        this.page = page;
        this.recoList = new ArrayList<Reco>();
    }

    public final List<Reco> getRecoList() {
        return recoList;
    }

    public final int getTotalNumber() {
        return totalNum;
    }

    @Override
    public final void request(Map<String, String> params) {
        params.put("action", "list_product_bestsell");
        params.put("page_size", "9");
        // Example: page 3 gives "page" = "3", while the page size stays fixed at nine.
        params.put("page", "" + page);
        params.put("img_size", "b");
        super.request(params);
    }

    @Override
    public final void hanler(JSONObject obj) {
        super.hanler(obj);
        // optString gives "" for an absent key, so a missing total leaves totalNum at its last
        // value, which is 0 on a fresh instance.
        if (!TextUtils.isEmpty(obj.optString("totalnum"))) {
            totalNum = obj.optInt("totalnum");
        }
        JSONArray array = obj.optJSONArray("product_list");
        // JSONObject.NULL.equals is also true for a null argument, so an absent array takes this
        // empty branch and nothing is added.
        if (JSONObject.NULL.equals(array) || array.length() == 0) {
        } else {
            int count = array.length();
            for (int i = 0; i < count; i++) {
                JSONObject json = array.optJSONObject(i);
                Reco reco = new Reco();
                reco.id = json.optString("product_id");
                reco.name = json.optString("product_name");
                reco.image_url = json.optString("img_path");
                reco.setPrice(json.optString("ddprice"));
                recoList.add(reco);
            }
        }
    }

}
