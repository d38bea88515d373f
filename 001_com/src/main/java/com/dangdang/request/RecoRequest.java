/*
 * Fetches a page of recommended products and maps each entry of the "products" array into a Reco
 * appended to recoList. request sets the action, a page size of nine, image size "h" and the
 * constructor's page before handing the map on. getTotalNumber reads the total through the
 * superclass helper.
 */
package com.dangdang.request;

import android.content.Context;

import com.dangdang.model.BaseProductInfo.Reco;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Request for getting reco list
 */
public final class RecoRequest extends ApiRequest {

    private int page;
    private List<Reco> recoList;

    public RecoRequest(Context c, int page) {
        super(c);
        this.page = page;
        this.recoList = new ArrayList<Reco>();
    }

    public final List<Reco> getRecoList() {
        return recoList;
    }

    public final int getTotalNumber() {
        // Looks the total up under the keys "page" and "total" instead of keeping a field of its
        // own.
        return super.getTotalNum("page", "total");
    }

    @Override
    public final void request(Map<String, String> params) {
        params.put("action", "list_reco");
        params.put("pagesize", "9");
        params.put("page", "" + page);
        params.put("img_size", "h");
        super.request(params);
    }

    @Override
    public final void hanler(JSONObject obj) {
        super.hanler(obj);
        JSONArray array = obj.optJSONArray("products");
        // A missing array counts as empty, because NULL.equals matches null.
        if (JSONObject.NULL.equals(array) || array.length() == 0) {
        } else {
            int count = array.length();
            for (int i = 0; i < count; i++) {
                JSONObject json = array.optJSONObject(i);
                Reco reco = new Reco();
                reco.id = json.optString("id");
                reco.name = json.optString("name");
                reco.image_url = json.optString("image_url");
                reco.setPrice(json.optString("price"));
                recoList.add(reco);
            }
        }
    }

}
