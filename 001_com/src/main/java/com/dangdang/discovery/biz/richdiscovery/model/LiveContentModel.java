/*
 * Parses a live-content JSON object into two lists. lableList entries become LiveLableModel items
 * and liveList entries become RichLiveModel items, each filled by its own parser. The two arrays
 * are handled independently, so one list can be filled while the other stays null. The getters
 * return the stored lists themselves.
 */
package com.dangdang.discovery.biz.richdiscovery.model;

import com.dangdang.discovery.biz.richdiscovery.model.dangduhome.RichLiveModel;
import com.dangdang.model.DiscoveryLiveBaseModel;
import com.dangdang.utils.ResponseParser;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class LiveContentModel extends DiscoveryLiveBaseModel implements ResponseParser<JSONObject> {
    private List<LiveLableModel> liveLableModels;

    private List<RichLiveModel> liveModels;

    @Override
    public void parser(JSONObject obj) {
        // If a patch handles the call, neither list is touched.
        if (PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 32580, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        JSONArray lableListArray = obj.optJSONArray("lableList");
        // A missing array leaves the list null, and an empty array yields an empty list.
        if(lableListArray != null){
            liveLableModels = new ArrayList<LiveLableModel>();
            for(int i=0;i<lableListArray.length();i++){
                LiveLableModel liveLableModel = new LiveLableModel();
                liveLableModel.parser(lableListArray.optJSONObject(i));
                liveLableModels.add(liveLableModel);
            }
        }

        JSONArray liveListArray = obj.optJSONArray("liveList");
        // Same handling as the label array; entries keep their array order.
        if(liveListArray != null){
            liveModels = new ArrayList<RichLiveModel>();
            for(int i=0;i<liveListArray.length();i++){
                RichLiveModel liveModel = new RichLiveModel();
                liveModel.parser(liveListArray.optJSONObject(i));
                liveModels.add(liveModel);
            }
        }

    }

    public List<LiveLableModel> getLiveLableModels() {
        return liveLableModels;
    }

    public List<RichLiveModel> getLiveModels() {
        return liveModels;
    }

    public static ChangeQuickRedirect changeQuickRedirect  ;
}
