package com.dangdang.request;

import android.content.Context;

import com.dangdang.buy2.model.LayoutInfo;
import android.text.TextUtils;

import com.dangdang.helper.LocationPrefs;
import com.dangdang.model.DDCmsData;
import com.dangdang.utils.IndexFloorParser;

import java.util.Map;

import org.json.JSONObject;

/**
 * Loads the CMS floors of one page and parses them into a DDCmsData with IndexFloorParser.
 */
public final class CmsDataRequest extends ApiRequest {

    private String pageId;
    private String imgSize;
    private String dataVersion;
    private int index = -1;
    private String address;
    private DDCmsData cmsData;
    private LayoutInfo layoutInfo;

    public CmsDataRequest(Context context, String pageId, String imgSize) {
        super(context);
        this.pageId = pageId;
        this.imgSize = imgSize;
    }

    public void setDataVersion(String dataVersion) {
        this.dataVersion = dataVersion;
    }

    /**
     * Position of the page among its siblings; -1 (the default) sends none.
     */
    public void setIndex(int index) {
        this.index = index;
    }

    @Override
    public void request(Map<String, String> params) {
        params.put("action", "list_cms_info");
        params.put("pageid", pageId);
        params.put("img_size", imgSize);
        if (!TextUtils.isEmpty(dataVersion)) {
            params.put("v", dataVersion);
        }
        if (index >= 0) {
            params.put("index", String.valueOf(index));
        }
        address = new LocationPrefs(mContext).getRawProvince();
        super.request(params);
    }

    @Override
    public void hanler(JSONObject json) {
        super.hanler(json);
        if (isNullJSONObject(json)) {
            return;
        }
        cmsData = IndexFloorParser.getInstance().parseCmsData(json, pageId, address);
        layoutInfo = IndexFloorParser.getInstance().parseLayoutInfo(json, pageId);
    }

    /**
     * Null until a response has been handled.
     */
    public DDCmsData getCmsData() {
        return cmsData;
    }

    /**
     * The page read as a layout, for screens that show it whole; null until a response has been
     * handled.
     */
    public LayoutInfo getLayoutInfo() {
        return layoutInfo;
    }
}
