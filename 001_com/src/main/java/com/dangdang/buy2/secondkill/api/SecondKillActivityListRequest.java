/*
 * Builds the request for the seckill_activity action and turns its reply into a list of sale
 * sessions plus banner images. request adds the fixed parameters. hanler then parses
 * data.activities into SecondKillInfo entries and data.banner into bannerScroll, and wraps the
 * sessions with the server time in sessionAndBanner. The getters are meant to be read after hanler
 * has run.
 */
package com.dangdang.buy2.secondkill.api;

import android.content.Context;
import android.text.TextUtils;

import com.dangdang.buy2.model.EntryView;
import com.dangdang.buy2.secondkill.model.SecondKillSessionAndBanner;
import com.dangdang.model.SecondKillInfo;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 秒杀场次列表
 */
public final class SecondKillActivityListRequest extends ApiRequest {
    /**
     * Filled by hanler and handed by reference to sessionAndBanner; entries are only appended, and
     * hanler never clears the list.
     */
    private List<SecondKillInfo> sessionList = new ArrayList<>();
	/**
	 * Stays null until hanler runs, so getSessionAndBanner returns null before a reply is parsed.
	 */
	private SecondKillSessionAndBanner sessionAndBanner;
	private EntryView.EntryViewImageScroll bannerScroll = new EntryView.EntryViewImageScroll();

	public static ChangeQuickRedirect changeQuickRedirect;


	public SecondKillActivityListRequest(Context c) {
        super(c);
    }


	@Override
    public final void request(Map<String, String> params) {
		// When a patch set through changeQuickRedirect takes this call, the method returns without
		// touching params; the same guard opens each method below.
		if (PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 19039, new Class[]{Map.class}, Void.TYPE).isSupported) {
			return;
		}
        params.put("action", "seckill_activity");//固定参数
		// allActivity is always sent as 1; no setter changes it.
		params.put("allActivity","1");

    }


    /**
     * 解析数据
     */
	@Override
    public final void hanler(JSONObject json) {
		if (PatchProxy.proxy(new Object[]{json}, this, changeQuickRedirect, false, 19040, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
			return;
		}
        // The base class handles the reply before any field here is read.
        super.hanler(json);
        // JSONObject.NULL.equals is also true for a plain null, so this covers a missing reply
        // too.
        if (JSONObject.NULL.equals(json)) {
            return;
        }
        JSONObject dataJson = json.optJSONObject("data");
		if (!JSONObject.NULL.equals(dataJson)) {
			JSONArray activities = dataJson.optJSONArray("activities");
			if (!JSONObject.NULL.equals(activities)) {
				int length = activities.length();
				for (int i = 0; i < length; i++) {
					JSONObject json_ = activities.optJSONObject(i);
					SecondKillInfo info = new SecondKillInfo();
					info.startDate = json_.optLong("startDate");
					info.endDate = json_.optLong("endDate");
					info.activityId = json_.optLong("activityId");
					info.activitySubType = json_.optString("activitySubType");
					info.activityType = json_.optString("activityType");
                    // Any is_tomorrow other than 1, including a missing key (default 0), marks the
                    // session as not tomorrow.
                    if (1 == json_.optInt("is_tomorrow", 0)) {
                        info.isTomorrow = true;
                    } else {
                        info.isTomorrow = false;
                    }
                    sessionList.add(info);
				}
            }
			//banner
			JSONArray bannercount = dataJson.optJSONArray("banner");
			if (bannercount != null) {
				int size = bannercount.length();
				for (int i = 0; i < size; i++) {
					JSONObject jsonObject = bannercount.optJSONObject(i);
					String imageUrl = jsonObject.optString("phone_url");
					String linkUrl = jsonObject.optString("phone_link");
					// Banners without an image URL are dropped, but an empty link is kept as is,
					// so an item can have an image and no target.
					if (!TextUtils.isEmpty(imageUrl)) {
						EntryView.EntryViewImage item = new EntryView.EntryViewImage();
						item.imageUrl = imageUrl;
						item.linkUrl = linkUrl;
						bannerScroll.getImageList().add(item);
					}
				}
			}
		}
		// Built even when data is missing; in that case the session list is empty and only
		// service_time is set, to 0 if absent.
		sessionAndBanner = new SecondKillSessionAndBanner();
		sessionAndBanner.service_time = json.optLong("service_time");
		sessionAndBanner.sessionList = sessionList;
    }


    public final SecondKillSessionAndBanner getSessionAndBanner() {
		return sessionAndBanner;
	}

	public final EntryView.EntryViewImageScroll getBannerScroll() {
		return bannerScroll;
	}
}
