package com.dangdang.live.request;

import android.content.Context;

import com.dangdang.business.discovery2.BannerListModel;
import com.dangdang.business.discovery2.DiscoveryItem;
import com.dangdang.business.discovery2.LiveInfo;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Loads one page of live listings from a fixed gateway path, 10 per page, and turns the reply into
 * one list of DiscoveryItem. hanler resets that list, then parseBanners adds at most one
 * BannerListModel holding every banner, and after it parseLives adds one LiveInfo per live entry.
 * Paging state comes from data.currentPage and data.hasNextPage. getItems stays null until a reply
 * carries a data object.
 */
public class LiveListRequest extends ApiRequest2 {
    public static ChangeQuickRedirect quickRedirect;
    public int currentPage;
    public boolean hasNextPage;
    private List<DiscoveryItem> items;
    private int page;
    /**
     * Fixed at 10, with no setter, so every request asks for 10 entries.
     */
    private int pageSize = 10;

    public LiveListRequest(Context context, int i) {
        super(context);
        this.page = i;
    }

    @Override
    public void request(Map<String, String> map) {
        if (PatchProxy.proxy(new Object[]{map}, this, quickRedirect, false, 35518, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        // Page numbers are sent as strings: page 3 is sent as "3".
        map.put("pageSize", this.pageSize + "");
        map.put("page", this.page + "");
        map.put("a", "live-list");
        map.put("c", "live");
        super.request(map);
    }

    @Override
    public void hanler(JSONObject jSONObject) {
        if (PatchProxy.proxy(new Object[]{jSONObject}, this, quickRedirect, false, 35519, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        super.hanler(jSONObject);
        // Any exception while parsing is caught and printed. A null reply fails at optJSONObject
        // and lands here, leaving the fields unchanged.
        try {
            JSONObject optJSONObject = jSONObject.optJSONObject("data");
            if (optJSONObject != null) {
                // optInt and optBoolean give 0 and false when a key is missing, so a sparse reply
                // reads as page 0 with no next page.
                this.currentPage = optJSONObject.optInt("currentPage");
                this.hasNextPage = optJSONObject.optBoolean("hasNextPage");
                // The list is created before both parse calls, which add to it without a null
                // check. With data present but both arrays absent, getItems returns an empty list
                // rather than null.
                this.items = new ArrayList();
                // Banners come first, so with 3 banners and 4 lives the list holds 5 items: one
                // banner model at index 0, then 4 LiveInfo.
                parseBanners(optJSONObject.optJSONArray("bannerList"));
                parseLives(optJSONObject.optJSONArray("liveList"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void parseBanners(JSONArray jSONArray) {
        if (PatchProxy.proxy(new Object[]{jSONArray}, this, quickRedirect, false, 35520, new Class[]{JSONArray.class}, Void.TYPE).isSupported) {
            return;
        }
        // Any non-empty array produces one model, even if all its elements are null; in that case
        // the model has no banners.
        if (jSONArray != null && jSONArray.length() > 0) {
            BannerListModel bannerListModel = new BannerListModel();
            for (int i = 0; i < jSONArray.length(); i++) {
                JSONObject optJSONObject = jSONArray.optJSONObject(i);
                if (optJSONObject != null) {
                    BannerListModel.Banner2 banner2 = new BannerListModel.Banner2();
                    banner2.fillFromJson(optJSONObject);
                    bannerListModel.banners.add(banner2);
                }
            }
            this.items.add(bannerListModel);
        }
    }

    private void parseLives(JSONArray jSONArray) {
        if (PatchProxy.proxy(new Object[]{jSONArray}, this, quickRedirect, false, 35521, new Class[]{JSONArray.class}, Void.TYPE).isSupported) {
            return;
        }
        if (jSONArray != null && jSONArray.length() > 0) {
            // Elements that are not JSON objects are skipped, so the number of LiveInfo added can
            // be smaller than the array length.
            for (int i = 0; i < jSONArray.length(); i++) {
                // Made before the null check; it is dropped if the element turns out to be
                // missing.
                LiveInfo liveInfo = new LiveInfo(-9993);
                JSONObject optJSONObject = jSONArray.optJSONObject(i);
                if (optJSONObject != null) {
                    liveInfo.liveTitle = optJSONObject.optString("liveTitle");
                    liveInfo.liveBgImageUrl = optJSONObject.optString("liveBgImageUrl");
                    liveInfo.anchorName = optJSONObject.optString("anchorName");
                    liveInfo.anchorImgUrl = optJSONObject.optString("anchorImgUrl");
                    liveInfo.liveState = optJSONObject.optInt("liveState");
                    liveInfo.startTimeStr = optJSONObject.optString("startTimeStr");
                    // Missing counts read as 0 and missing text as an empty string, by the opt
                    // defaults.
                    liveInfo.spectatorNum = optJSONObject.optInt("spectatorNum");
                    liveInfo.jumpUrl = optJSONObject.optString("jumpUrl");
                    liveInfo.channelId = optJSONObject.optString("channelId");
                    this.items.add(liveInfo);
                }
            }
        }
    }

    public final List<DiscoveryItem> getItems() {
        return this.items;
    }

    @Override
    public String getGatewayUrl(Map<String, String> map) {
        // Returns the same path whatever the parameters are; the page values travel in the map.
        return "/jmapi/live/channel/getLiveList?";
    }
}
