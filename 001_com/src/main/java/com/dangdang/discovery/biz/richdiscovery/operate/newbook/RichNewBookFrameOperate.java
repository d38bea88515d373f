/*
 * Loads the frame list of the new-book page: request adds no parameters beyond the base ones, and
 * hanler turns each object in the response's data array into a NewBookFrameModel. The resulting
 * list is kept in frameList and read through getFrameList, which returns null until a response
 * with a data array has been handled.
 */
package com.dangdang.discovery.biz.richdiscovery.operate.newbook;

import android.content.Context;

import com.dangdang.request.ApiRequest2;
import com.dangdang.utils.StringUtils;
import com.dangdang.discovery.biz.richdiscovery.model.newbook.NewBookFrameModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class RichNewBookFrameOperate extends ApiRequest2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    private List<NewBookFrameModel> frameList;

    public RichNewBookFrameOperate(Context context) {
        super(context);
    }

    @Override
    public void request(Map<String, String> map) {
        if (PatchProxy.proxy(new Object[]{map}, this, changeQuickRedirect, false, 32804, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        super.request(map);
    }

    @Override
    public void hanler(JSONObject json) {
        if (PatchProxy.proxy(new Object[]{json}, this, changeQuickRedirect, false, 32805, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        super.hanler(json);
        if (!StringUtils.isEmptyJson(json) && json.has("data")) {
            JSONArray data = json.optJSONArray("data");
            if (!isNullJson(data)) {
                // frameList is assigned only when data is a usable array; otherwise it keeps its
                // earlier value.
                frameList = parseFrameList(data);
            }
        }
    }

    private List<NewBookFrameModel> parseFrameList(JSONArray array) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{array}, this, changeQuickRedirect, false, 32806, new Class[]{JSONArray.class}, List.class);
        if (result.isSupported) {
            return (List<NewBookFrameModel>) result.result;
        }
        // The local list shadows the field; hanler stores it only after the whole array has been
        // read.
        List<NewBookFrameModel> frameList = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            JSONObject jsonObject = array.optJSONObject(i);
            // Entries that are not JSON objects come back as null from optJSONObject and are
            // skipped, so an array of three with one such entry yields two frames, and an empty
            // array yields an empty list.
            if (!isNullJson(jsonObject)) {
                NewBookFrameModel frameModel = new NewBookFrameModel();
                frameModel.onParse(jsonObject);
                frameList.add(frameModel);
            }
        }
        return frameList;
    }

    public List<NewBookFrameModel> getFrameList() {
        return frameList;
    }

    @Override
    public String getGatewayUrl(Map<String, String> map) {
        return "/jcomment/newBook/indexFrameData?";
    }
}
