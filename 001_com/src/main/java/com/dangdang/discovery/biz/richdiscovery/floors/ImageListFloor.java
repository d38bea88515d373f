/*
 * Reads an image-list floor: the floor type, and the array under the key imageAarry, which Gson
 * turns into a list.
 */
package com.dangdang.discovery.biz.richdiscovery.floors;

import com.dangdang.utils.ResultParser;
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
public class ImageListFloor extends FloorBase implements ResultParser {
    public static ChangeQuickRedirect redirect;
    public List<String> imageList;//图片地址列表

    @Override
    public void parser(Object o) {
        parseJson((JSONObject) o);
    }

    public final void parseJson(JSONObject jsonObject) {
        if (PatchProxy.proxy(new Object[]{jsonObject}, this, redirect, false, 28013, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        Gson gson = new Gson();
        JSONArray imageArray = jsonObject.optJSONArray("imageAarry");
        // A missing or non-array value gives an empty list, never null. Otherwise the array is
        // written to text and Gson reads it back as a raw ArrayList, so each element is whatever
        // Gson makes of that JSON value: strings stay strings, but a number would arrive as a
        // Double despite the List<String> type.
        this.imageList = imageArray == null ? new ArrayList<String>() : (List) NBSGsonInstrumentation.fromJson(gson, imageArray instanceof JSONArray ? NBSJSONArrayInstrumentation.toString(imageArray) : imageArray.toString(), ArrayList.class);
        this.floorType = jsonObject.optString("floorType");
    }
}
