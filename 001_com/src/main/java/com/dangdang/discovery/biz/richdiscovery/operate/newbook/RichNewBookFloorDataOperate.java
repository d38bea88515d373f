/*
 * Fetches the content of one new-book floor, chosen by the floor type of the frame model given at
 * construction, and turns the first entry of the response's data array into a
 * NewBookComponentModel. hanler builds the component from three helpers: parseParentInfo parses
 * the frame header into the parentModel field, parseActionDict reads the more-action string, and
 * parseData turns each placeholder into a widget model whose class depends on the constructor
 * frame's view type. parseData reads the parentModel field, so parseParentInfo has to run first,
 * as it does in hanler.
 */
package com.dangdang.discovery.biz.richdiscovery.operate.newbook;

import android.content.Context;

import com.dangdang.request.ApiRequest2;
import com.dangdang.utils.StringUtils;
import com.dangdang.discovery.biz.richdiscovery.factory.RichNewBookModelFactory;
import com.dangdang.discovery.biz.richdiscovery.model.newbook.BaseNewBookFloorItemModel;
import com.dangdang.discovery.biz.richdiscovery.model.newbook.BaseNewBookModel;
import com.dangdang.discovery.biz.richdiscovery.model.newbook.NewBookComponentModel;
import com.dangdang.discovery.biz.richdiscovery.model.newbook.NewBookFrameModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class RichNewBookFloorDataOperate extends ApiRequest2{
    public static ChangeQuickRedirect changeQuickRedirect;
    private NewBookFrameModel frameModel;
    private NewBookComponentModel componentModel;

    private List<BaseNewBookModel> contentList;
    private NewBookFrameModel parentModel;

    public RichNewBookFloorDataOperate(Context context, NewBookFrameModel frameModel) {
        super(context);
        this.frameModel = frameModel;
    }

    @Override
    public void request(Map<String, String> map) {
        if (PatchProxy.proxy(new Object[]{map}, this, changeQuickRedirect, false, 32799, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        super.request(map);
        // Without a frame model no floorTypes parameter is sent; a null or empty floor type is
        // sent as an empty string.
        if (frameModel != null) {
            String floorType = frameModel.floorType;
            map.put("floorTypes", StringUtils.isEmpty(floorType) ? "" : floorType);
        }

    }

    @Override
    public void hanler(JSONObject json) {
        if (PatchProxy.proxy(new Object[]{json}, this, changeQuickRedirect, false, 32800, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        super.hanler(json);
        if (!isNullJson(json) && json.has("data")) {
            JSONArray data = json.optJSONArray("data");
            if (!isNullJson(data)) {
                // Only the first object of the data array is parsed; any further entries are
                // ignored.
                JSONObject obj = data.optJSONObject(0);
                if (!isNullJson(obj)) {
                    componentModel = new NewBookComponentModel();
                    // This call sets the parentModel field that parseData later attaches to every
                    // widget, so it must stay ahead of setContentList.
                    componentModel.setParentModel(parseParentInfo(obj));
                    componentModel.setMoreActionDict(parseActionDict(obj));
                    componentModel.setContentList(parseData(obj));
                }
            }
        }
    }

    private NewBookFrameModel parseParentInfo(JSONObject obj) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 32801, new Class[]{JSONObject.class}, NewBookFrameModel.class);
        if (result.isSupported) {
            return (NewBookFrameModel) result.result;
        }
        // A fresh parent model is built on each call and also stored in the field, replacing any
        // from an earlier response.
        parentModel = new NewBookFrameModel();
        parentModel.onParse(obj);
        return parentModel;
    }

    private String parseActionDict(JSONObject obj) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 32802, new Class[]{JSONObject.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        if (obj.has("moreActionDict")) {
            return obj.optString("moreActionDict");
        }
        // A missing moreActionDict key yields an empty string rather than null.
        return "";
    }

    private List<BaseNewBookModel> parseData(JSONObject obj) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 32803, new Class[]{JSONObject.class}, List.class);
        if (result.isSupported) {
            return (List<BaseNewBookModel>) result.result;
        }
        if (obj.has("placeholders")) {
            JSONArray placeholders = obj.optJSONArray("placeholders");
            if (!isNullJson(placeholders)) {
                contentList = new ArrayList<>();
                for (int i = 0; i < placeholders.length(); i++) {
                    JSONObject itemModel = placeholders.optJSONObject(i);
                    // Null entries are skipped, and without a constructor frame model no widget is
                    // built, which leaves the new list empty.
                    if (!isNullJson(itemModel) && frameModel != null) {
                        // The widget class is chosen by the view type of the frame passed to the
                        // constructor, not by anything in the item itself; a null result from the
                        // factory skips the entry.
                        BaseNewBookFloorItemModel widgetModel = RichNewBookModelFactory.createWidgetModel(frameModel.getViewType());
                        if (widgetModel != null) {
                            widgetModel.setParentModel(this.parentModel);
                            widgetModel.onParse(itemModel);
                            contentList.add(widgetModel);
                        }
                    }
                }
            }
        }
        // If placeholders is absent or null JSON, the field is returned unchanged, which is null
        // until a list has been built.
        return contentList;
    }

    public NewBookComponentModel getComponentModel() {
        return componentModel;
    }

    public BaseNewBookModel removeFrameModel() {
        return frameModel;
    }

    @Override
    public String getGatewayUrl(Map<String, String> map) {
        return "/jcomment/newBook/floorData?";
    }
}
