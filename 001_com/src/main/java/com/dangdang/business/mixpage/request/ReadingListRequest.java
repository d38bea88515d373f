/*
 * Fetches a reading-list page by its path name and turns the response into a page header plus a
 * list of display components. request adds path_name to the parameters, and hanler parses the
 * "data" object in two steps. First it builds the header from page_info, then it walks
 * component_data. A "readinglist_share" entry copies its share fields into that header instead of
 * becoming a component. Callers read the results through getPageStyle and getComponents after the
 * response is handled; both stay null until then, or when the matching JSON is missing.
 */
package com.dangdang.business.mixpage.request;

import android.content.Context;

import com.dangdang.business.mixpage.adapter.MixPageAdapterPatch;
import com.dangdang.business.mixpage.component.BaseComponent;
import com.dangdang.business.mixpage.component.HeaderInfo;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ReadingListRequest extends ApiRequest {

    private String pathName;
    private HeaderInfo pageStyle;
    private List<BaseComponent> components;

    public ReadingListRequest(Context context, String pathName) {
        super(context);
        this.pathName = pathName;
    }

    @Override
    public final void request(Map<String, String> params) {
        if (PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 1271, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        super.request(params);
        params.put("path_name", pathName);
    }

    @Override
    public final void hanler(JSONObject response) {
        if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 1272, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        super.hanler(response);
        JSONObject dataObj = response.optJSONObject("data");
        if (dataObj != null) {
            // The order matters: parseComponent writes share fields into pageStyle and calls
            // enableShare on it, so pageStyle must already exist from parsePageInfo.
            parsePageInfo(dataObj);
            parseComponent(dataObj);
        }
    }

    private void parsePageInfo(JSONObject dataObj) {
        if (PatchProxy.proxy(new Object[]{dataObj}, this, changeQuickRedirect, false, 1273, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        JSONObject pageInfoObj = dataObj.optJSONObject("page_info");
        if (pageInfoObj != null) {
            // A new HeaderInfo is made only when page_info is present; otherwise pageStyle stays
            // null, and the later share handling is skipped.
            pageStyle = new HeaderInfo();
            pageStyle.setBackgroundColor(pageInfoObj.optString("background_color"));
            pageStyle.setTitle(pageInfoObj.optString("title"));
        }
    }

    private void parseComponent(JSONObject dataObj) {
        if (PatchProxy.proxy(new Object[]{dataObj}, this, changeQuickRedirect, false, 1274, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        JSONArray componentArray = dataObj.optJSONArray("component_data");
        if (componentArray != null) {
            // A fresh list is made for each parse, so an empty component_data array gives an empty
            // list while a missing one leaves the field null.
            components = new ArrayList<>();
            for (int i = 0; i < componentArray.length(); i++) {
                JSONObject componentItemObj = componentArray.optJSONObject(i);
                // The share entry is absorbed into the header only when pageStyle exists. Without
                // page_info, the same entry falls through to the else branch and is parsed like
                // any other component.
                if (componentItemObj.optString("component_enname").equals("readinglist_share") && pageStyle != null) {
                    JSONObject dataItemObj = componentItemObj.optJSONObject("data");
                    if (dataItemObj != null) {
                        pageStyle.setShareDialoguePic(dataItemObj.optString("share_dialogue_pic"));
                        pageStyle.setSharePic(dataItemObj.optString("share_pic"));
                        pageStyle.setShareTitle(dataItemObj.optString("share_title"));
                        pageStyle.setMinaShareUrl(dataItemObj.optString("mina_share_url"));
                        pageStyle.setContent(dataItemObj.optString("content"));
                        pageStyle.setMinaAppId(dataItemObj.optString("mina_app_id"));

                    }
                } else {
                    // This local variable shadows the components field, which is why the list is
                    // reached through this.components below.
                    BaseComponent components = MixPageAdapterPatch.parseItemInfo(componentItemObj);
                    // components of an unknown type are skipped
                    if (components == null) {
                        continue;
                    }
                    // Any parsed component of type 4 switches sharing on in the header, if a
                    // header exists; the component is still added to the list.
                    if (components.getType() == 4 && pageStyle != null) {
                        pageStyle.enableShare();
                    }
                    this.components.add(components);
                }
            }
        }
    }

    public final List<BaseComponent> getComponents() {
        return components;
    }

    public final HeaderInfo getPageStyle() {
        return pageStyle;
    }

    @Override
    public final String getGatewayUrl(Map<String, String> params) {
        return "/mixfront/mobile/readinglist?";
    }

    @Override
    public final String getMockUrl() {
        // Returns the path used when the request runs against a mock source instead of the
        // gateway.
        return "/mix/page";
    }

    public static ChangeQuickRedirect changeQuickRedirect;
}
