/*
 * Request for the discovery combined comment list. request adds fixed routing keys and then the
 * constructor's map; hanler turns the response's data part into a page model, a point info string
 * and a list of floor models, which the getters return once a response is handled. If data is
 * missing, all three stay null.
 */
package com.dangdang.discovery.biz.richdiscovery.operate;

import android.content.Context;

import com.dangdang.utils.StringUtils;
import com.dangdang.discovery.biz.richdiscovery.factory.RichModelFactory;
import com.dangdang.discovery.biz.richdiscovery.model.dangduhome.RichBaseFloorModel;
import com.dangdang.discovery.biz.richdiscovery.model.dangduhome.RichDiscoveryPageModel;
import com.dangdang.request.ApiRequest2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class BookCombineListOperate extends ApiRequest2 {

    private Map<String, String> paramMap;
    private List<RichBaseFloorModel> richBaseFloorModels;
    private RichDiscoveryPageModel mRichDiscoveryPageModel;
    private String pointInfo;

    public BookCombineListOperate(Context ctx, Map<String, String> mapParams) {
        super(ctx);
        this.paramMap = mapParams;
    }

    @Override
    public void request(Map<String, String> mapParams) {
        super.request(mapParams);
        mapParams.put("a", "c");
        mapParams.put("c", "faxian");
        // Merged after the fixed keys, so a caller entry with the same key, such as "a", overrides
        // it; a null map adds nothing.
        if (paramMap != null) {
            mapParams.putAll(paramMap);
        }
    }

    @Override
    public void hanler(JSONObject jsonObject) {
        JSONObject data = jsonObject.optJSONObject("data");
        if (!StringUtils.isEmpty(data)) {
            JSONObject jsonObject1 = data.optJSONObject("pageInfo");
            // Read before the floors are built so each kept floor can carry it; optString gives an
            // empty string when the key is missing.
            pointInfo = data.optString("pointInfo");
            if (!StringUtils.isEmpty(jsonObject1)) {
                //创建基础Model
                mRichDiscoveryPageModel = new RichDiscoveryPageModel();
                mRichDiscoveryPageModel.prase(jsonObject1);
            }
            //在解析一级楼层model
            JSONArray jsonArray = data.optJSONArray("commentList");
            if (!StringUtils.isEmpty(jsonArray)) {
                int len = jsonArray.length();
                // A new list per response, so floors of an earlier call are replaced rather than
                // appended.
                richBaseFloorModels = new ArrayList<>();
                for (int i = 0; i < len; i++) {
                    RichBaseFloorModel richBaseFloorModel = RichModelFactory.create(jsonArray.optJSONObject(i), mContext);
                    // Entries the factory maps to null are skipped, so the list can be shorter
                    // than the array, e.g. 5 entries with one unmapped give 4 floors.
                    if (richBaseFloorModel != null) {
                        richBaseFloorModel.otherPointInfo = pointInfo;
                        richBaseFloorModels.add(richBaseFloorModel);
                    }
                }
            }
        }
    }


    public RichDiscoveryPageModel getPageModel() {
        return mRichDiscoveryPageModel;
    }

    public String getPointInfo() {
        return pointInfo;
    }

    public List<RichBaseFloorModel> getFloorModels() {
        return richBaseFloorModels;
    }

    @Override
    public String getMockUrl() {
        return "/faxian/combine_list";
    }

    @Override
    public String getGatewayUrl(Map<String, String> mapParams) {
        return "/jcomment/faxian/book-comment-combine-list?";
    }


}
