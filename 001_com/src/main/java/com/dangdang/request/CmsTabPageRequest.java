package com.dangdang.request;

import android.content.Context;
import android.text.TextUtils;

import com.dangdang.buy2.model.LayoutInfo;
import com.dangdang.utils.IndexFloorParser;

import java.util.Map;

import org.json.JSONObject;

/**
 * Loads one page of one tab of a CMS page and parses it into a layout through IndexFloorParser.
 */
public final class CmsTabPageRequest extends ApiRequest {
    private final String pageId;
    private final String imgSize;
    private String pageNo = "";
    private String tabIndex = "";
    private LayoutInfo layout;

    public CmsTabPageRequest(Context context, String pageId, String imgSize) {
        super(context);
        this.pageId = pageId;
        this.imgSize = imgSize;
    }

    public final void setPageNo(String pageNo) {
        this.pageNo = pageNo;
    }

    public final void setTabIndex(String tabIndex) {
        this.tabIndex = tabIndex;
    }

    /** The parsed layout, or null before a response arrived. */
    public final LayoutInfo getLayout() {
        return this.layout;
    }

    @Override
    public final void request(Map<String, String> params) {
        params.put("action", "list_cms_info");
        params.put("pageid", this.pageId);
        params.put("img_size", this.imgSize);
        // page_no and tab_index are sent only when set.
        if (!TextUtils.isEmpty(this.pageNo)) {
            params.put("page_no", this.pageNo);
        }
        if (!TextUtils.isEmpty(this.tabIndex)) {
            params.put("tab_index", this.tabIndex);
        }
        super.request(params);
    }

    @Override
    public final void hanler(JSONObject json) {
        super.hanler(json);
        this.layout = IndexFloorParser.getInstance().parseLayoutInfo(json, this.pageId);
    }
}
