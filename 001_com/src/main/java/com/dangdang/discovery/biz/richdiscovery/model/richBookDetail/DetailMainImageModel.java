/*
 * Parses the main image floor and records its floor type. It turns the "imageAarry" JSON array
 * into a list by serializing the array to text and reading it back with Gson. BookDetailMainModel
 * uses the presence of this model to set the image flag on topic floors.
 */
package com.dangdang.discovery.biz.richdiscovery.model.richBookDetail;

import com.dangdang.utils.ResponseParser;
import com.google.gson.Gson;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONArrayInstrumentation;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

@NBSInstrumented
public class DetailMainImageModel extends BaseDetailFloorModel implements ResponseParser<JSONObject> {

    public static ChangeQuickRedirect changeQuickRedirect;
    public List<String> imageArray;

    @Override
    public void parser(JSONObject jsonObject) {
        if (PatchProxy.proxy(new Object[]{jsonObject}, this, changeQuickRedirect, false, 32659, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        Gson gson = new Gson();
        // A missing key gives null and leaves imageArray unchanged, while a value that is not an
        // array throws a ClassCastException.
        JSONArray jsonArray = (JSONArray) jsonObject.opt("imageAarry");
        if (jsonArray != null) {
            String json = !(jsonArray instanceof JSONArray) ? jsonArray.toString()
                    : NBSJSONArrayInstrumentation.toString(jsonArray);
            // Gson is given the raw ArrayList class, so elements come back as Gson's default type
            // for each JSON value, which is strings for string entries.
            imageArray = NBSGsonInstrumentation.fromJson(gson, json, ArrayList.class);
        }
        floorType = jsonObject.optString("floorType");
    }
}
