package com.dangdang.request;

import android.content.Context;
import android.text.TextUtils;

import com.dangdang.buy2.model.LayoutInfo;
import com.dangdang.utils.IndexFloorParser;

import java.util.Map;

import org.json.JSONObject;

/**
 * Loads the layout of one CMS page by its id and parses it into a LayoutInfo with
 * IndexFloorParser.
 */
public final class LayoutRequest extends ApiRequest2 {
    private final String layoutId;
    private final String pageNo;
    private String offlineFlag = "";
    private LayoutInfo layoutInfo;

    /** pageNo is sent only when not empty. */
    public LayoutRequest(Context context, String layoutId, String pageNo) {
        super(context);
        this.layoutId = layoutId;
        this.pageNo = pageNo;
    }

    /** "1" asks for the page as it is shown offline; sent only when not empty. */
    public final void setOfflineFlag(String offlineFlag) {
        this.offlineFlag = offlineFlag;
    }

    /** The parsed layout, or null before a response arrived. */
    public final LayoutInfo getLayoutInfo() {
        return this.layoutInfo;
    }

    @Override
    public final void request(Map<String, String> params) {
        params.put("action", "list_cms_info");
        params.put("pageid", this.layoutId);
        if (!TextUtils.isEmpty(this.pageNo)) {
            params.put("page_no", this.pageNo);
        }
        if (!TextUtils.isEmpty(this.offlineFlag)) {
            params.put("offline", this.offlineFlag);
        }
        super.request(params);
    }

    @Override
    public final void hanler(JSONObject json) {
        super.hanler(json);
        this.layoutInfo = IndexFloorParser.getInstance().parseLayoutInfo(json, this.layoutId);
    }
}
