/*
 * Titled image component that also holds a list of images. TextImageItem's fields are parsed
 * first, then the data array becomes ImageItem children that share this item's module name.
 */
package com.dangdang.buy2.home.component2;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 模块图片列表Item
 */
public class ImageListItem extends TextImageItem {

    public static ChangeQuickRedirect changeQuickRedirect;

    public List<ImageItem> images;

    @Override
    public final void parseJson(JSONObject json) {
        if (PatchProxy.proxy(new Object[] { json }, this, changeQuickRedirect, false, 11868, new Class[] { JSONObject.class }, Void.TYPE).isSupported) {
            return;
        }
        super.parseJson(json);
        JSONArray jsonArray = json.optJSONArray("data");
        this.images = initImageList(jsonArray);
    }

    /**
     * Returns null, not an empty list, when data is missing or empty. Entries that are not JSON
     * objects are skipped, but indices still follow array positions: [obj, 5, obj] gives items
     * with indices 0 and 2.
     */
    private List<ImageItem> initImageList(JSONArray jsonArray) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{jsonArray}, this, changeQuickRedirect, false, 11869, new Class[]{JSONArray.class}, List.class);
        if (patchProxyResult.isSupported) {
            return (List) patchProxyResult.result;
        }

        if (jsonArray == null || jsonArray.length() == 0) {
            return null;
        }
        JSONObject itemData;
        List<ImageItem> components = new ArrayList<>();
        ImageItem item;
        int length = jsonArray.length();
        for (int i = 0; i < length; i++) {
            itemData = jsonArray.optJSONObject(i);
            if (itemData != null && !JSONObject.NULL.equals(itemData)) {
                item = new ImageItem();
                // The name is copied during parsing, so it must be set on this item before
                // parseJson; a later change does not reach existing images.
                item.setModuleName(getModuleName());
                item.setIndex(i);
                item.parseJson(itemData);
                components.add(item);
            }
        }
        return components;
    }
}
