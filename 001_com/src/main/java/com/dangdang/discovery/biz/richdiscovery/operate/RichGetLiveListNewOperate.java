/*
 * Builds the model list for a paged live screen from the "live_list" action, mixing three view
 * types in one list. On page "1" a header model of view type 0 may lead the list. When the reply
 * carries live labels, a single content model of view type 1, parsed from the whole data object,
 * follows and liveList is not read. Otherwise each liveList entry becomes a LiveInfo of view type
 * 2, and liveType is set to 2.
 */
package com.dangdang.discovery.biz.richdiscovery.operate;

import android.content.Context;

import com.dangdang.business.discovery2.LiveInfo;
import com.dangdang.utils.StringUtils;
import com.dangdang.discovery.biz.richdiscovery.model.LiveBannerModel;
import com.dangdang.discovery.biz.richdiscovery.model.LiveContentModel;
import com.dangdang.discovery.biz.richdiscovery.model.dangduhome.RichDiscoveryPageModel;
import com.dangdang.model.DiscoveryLiveBaseModel;
import com.dangdang.request.ApiRequest2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class RichGetLiveListNewOperate extends ApiRequest2 {
    private RichDiscoveryPageModel mRichDiscoveryPageModel;
    private Map<String, String> paramMap;
    private List<DiscoveryLiveBaseModel> liveModels;
    /**
     * Set to 2 only when the reply has no live labels; left unchanged otherwise.
     */
    private int liveType;

    public int getLiveType() {
        return liveType;
    }

    public void setLiveType(int liveType) {
        this.liveType = liveType;
    }

    public RichGetLiveListNewOperate(Context context,
                                     Map<String, String> paramMap) {
        super(context);
        this.paramMap = paramMap;
    }

    @Override
    public void request(Map<String, String> params) {
        params.put("a", "live_list");
        params.put("c", "faxian");
        // The caller's parameters go in last and can override "a" and "c".
        params.putAll(paramMap);
        super.request(params);
    }

    @Override
    public void hanler(JSONObject jsonObject) {
        super.hanler(jsonObject);
        if (StringUtils.isEmpty(jsonObject)) {
            return;
        }
        JSONObject data = jsonObject.optJSONObject("data");
        if (StringUtils.isEmpty(data)) {
            return;
        }
        mRichDiscoveryPageModel = new RichDiscoveryPageModel();
        mRichDiscoveryPageModel.pageIndex = data.optString("currentPage");
        // hasNextPage true yields "0", and false or missing yields "1".
        mRichDiscoveryPageModel.isLastPage = data.optBoolean("hasNextPage") ? "0"
				: "1";
        liveModels = new ArrayList<DiscoveryLiveBaseModel>();
        JSONArray bannerList = data.optJSONArray("bannerList");
        JSONArray labelArray = data.optJSONArray("lableList");//头部的直播标签
        // pageIndex is compared as a string, so only the exact text "1" adds a header.
        if ("1".equals(mRichDiscoveryPageModel.pageIndex)) {
            if (bannerList != null) {
                LiveBannerModel headerModel = new LiveBannerModel();
                // The banner model parses the whole data object, not only bannerList.
                headerModel.parser(data);
                headerModel.setViewType(0);
                liveModels.add(headerModel);
            } else if (labelArray != null && labelArray.length() != 0) {//没有轮播图，但有直播标签。
                LiveBannerModel headerModel = new LiveBannerModel();
                // Without banners, the header is added unparsed, and only when labels exist.
                headerModel.setViewType(0);
                liveModels.add(headerModel);
            }
        }
        if (labelArray != null && labelArray.length() != 0) {
            LiveContentModel mLiveContentModel = new LiveContentModel();
            mLiveContentModel.parser(data);
            mLiveContentModel.setViewType(1);
            liveModels.add(mLiveContentModel);
            // Returning here skips liveList. For example, page "1" with labels but no banners
            // yields [header(0), content(1)].
            return;
        }
        setLiveType(2);
        JSONArray liveArray = data.optJSONArray("liveList");
        if (liveModels == null) liveModels = new ArrayList<DiscoveryLiveBaseModel>();
        if (liveArray != null) {
            // For example, page "2" with no labels and three liveList items gives three LiveInfo
            // rows of view type 2, each with pageId 2106.
            for (int i = 0; i < liveArray.length(); i++) {
                LiveInfo liveInfo = new LiveInfo(2);
                liveInfo.fillFromJson(liveArray.optJSONObject(i));
                liveInfo.setViewType(2);
                liveInfo.pageId = 2106;
                liveModels.add(liveInfo);
            }
        }
    }

    public List<DiscoveryLiveBaseModel> getLiveModels() {
        return liveModels;
    }

    public RichDiscoveryPageModel getmRichDiscoveryPageModel() {
        return mRichDiscoveryPageModel;
    }

    @Override
    public String getGatewayUrl(Map<String, String> parameter) {
        return "/jcomment/faxian/live-list?";
    }

    @Override
    public String getMockUrl() {
        return "/dangdu/liveList";
    }
}
