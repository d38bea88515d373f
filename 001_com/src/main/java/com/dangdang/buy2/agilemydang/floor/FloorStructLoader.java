/*
 * Requests the floor-struct list for the my-dang-dang page and turns its data array into one
 * AgileFloorStatus per element in pages, moving the member floor to the front. hanler also records
 * the service url and the error code, which getServiceUrl and getErrorCode report after a response
 * is handled. pages stays null until a response with a non-empty data array arrives, and each such
 * response replaces the list with a new one.
 */
package com.dangdang.buy2.agilemydang.floor;

import android.content.Context;

import com.dangdang.buy2.agilemydang.model.AgileFloorStatus;
import com.dangdang.buy2.agilemydang.model.AgilePageData;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 楼层结构
 */
public final class FloorStructLoader extends ApiRequest {

    public static ChangeQuickRedirect patchRedirect;

    /**
     * Instantiates a new floor struct loader.
     * 
     * @param context
     *            the context
     */
    public FloorStructLoader(Context context) {
        super(context);
    }

    /**
     * Public list read directly by callers; it is null before the first response with a non-empty
     * data array.
     */
    public List<AgileFloorStatus> pages;
    /**
     * Scratch reference to the entry being built; after parsing it holds the object for the last
     * array element, which need not be the last entry in pages.
     */
    private AgileFloorStatus currentPage;
    private String serviceUrl;
    private int errorCode;
    protected AgilePageData pageStore = new AgilePageData();

    /* (non-Javadoc)
     * @see com.dangdang.request.ApiRequest#request(java.util.Map)
     */
    @Override
    public final void request(Map<String, String> params) {
        if (PatchProxy.proxy(new Object[]{params}, this, patchRedirect, false, 6499, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        params.put("a", "floor-struct");
        params.put("c", "my-dang-dang");
        params.put("result_format", "1");
        super.request(params);
    }

    @Override
    public final void hanler(JSONObject jsonObject) {
        if (PatchProxy.proxy(new Object[]{jsonObject}, this, patchRedirect, false, 6500, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        JSONObject service = jsonObject.optJSONObject("service");
        if (service != null) {
            serviceUrl = service.optString("url", "");
        }
        // Integer.MIN_VALUE marks a response with no errorCode key. It is stored before the data
        // check, so it is kept even when the method returns early below.
        errorCode = jsonObject.optInt("errorCode", Integer.MIN_VALUE);
        JSONArray modules = jsonObject.optJSONArray("data");

        // A missing or non-array data gives null, which JSONObject.NULL.equals treats as equal, so
        // both that and an empty array return here; pages keeps its previous value and
        // super.hanler is skipped.
        if (JSONObject.NULL.equals(modules) || modules.length() == 0) {
            return;
        }

        if (modules != null && modules.length() > 0) {
            int nums = modules.length();
            pages = new ArrayList<AgileFloorStatus>();
            for (int i = 0; i < nums; i++) {
                currentPage = new AgileFloorStatus();
                JSONObject item = modules.optJSONObject(i);
                currentPage.floorId = item.optString("page_id", "");
                currentPage.coldVersionId = item.optString("cold_version_id", "");
                currentPage.componentIdentification = item.optString("component_identification", "");
                currentPage.canResort = item.optString("is_can_resort", "");
                currentPage.subtitleFlag = item.optString("is_have_subtitle", "");
                currentPage.moreFlag = item.optString("is_have_morelink", "");
                currentPage.titleFlag = item.optString("is_have_title", "");
                currentPage.code = item.optString("enname", "");
                currentPage.iconUrl = item.optString("icon_url", "");
                currentPage.title = item.optString("title", "");
                currentPage.selected = false;
                // 会员楼层排在最前
                if (currentPage.code.equals("app_my_member_L")) {
                    // Inserting at index 0 pushes earlier entries back: codes [x, app_my_member_L,
                    // y] give [app_my_member_L, x, y]. If several entries carry that code, the
                    // last one parsed ends up first.
                    pages.add(0, currentPage);
                }else{
                    pages.add(currentPage);
                }
            }
        }
        super.hanler(jsonObject);
    }

    public final String getServiceUrl() {
        return serviceUrl;
    }

    /**
     * @return the code
     */
    @Override
    public final int getErrorCode() {
        // Returns the value read from the last handled response rather than the parent's own code.
        return errorCode;
    }

}
