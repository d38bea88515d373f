/*
 * Fetches one floor-detail section named by enName and parses it into a header, a footer and a
 * single banner image. request adds the fixed query keys and hands off to ApiRequest2. hanler
 * fills the three fields from the data object and then passes the JSON to the parent, and callers
 * read the results through the getters.
 */
package com.dangdang.buy2.agilemydang.floor;

import android.content.Context;

import com.dangdang.buy2.agilemydang.model.AgileFooterData;
import com.dangdang.buy2.agilemydang.model.FloorHeader;
import com.dangdang.buy2.agilemydang.model.BannerData;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

import org.json.JSONObject;

public final class BannerRequest extends ApiRequest2 {
	public static ChangeQuickRedirect changeRedirect;

	private String enName;
	private FloorHeader header;
	private AgileFooterData footer;
	private BannerData.BannerImage banner;

	public BannerRequest(Context ctx, String enName) {
		super(ctx);
		this.enName = enName;
	}

	@Override
	public final void request(Map<String, String> param) {
		// When PatchProxy reports the call as supported, the body below is skipped, super.request
		// included.
		if (PatchProxy.proxy(new Object[]{param}, this, changeRedirect, false, 7616, new Class[]{Map.class}, Void.TYPE).isSupported) {
			return;
		}
		param.put("a", "floor-detail");
		param.put("c", "my-dang-dang");
		param.put("result_format", "1");
		param.put("enName", enName);
		super.request(param);
	}

	@Override
	public final void hanler(JSONObject json) {
		if (PatchProxy.proxy(new Object[]{json}, this, changeRedirect, false, 7617, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
			return;
		}

		JSONObject dataJson = json.optJSONObject("data");
		// optJSONObject returns null when data is missing or not an object, and JSONObject.NULL
		// equals null, so this returns early and super.hanler is not called for such a response.
		if (JSONObject.NULL.equals(dataJson)) {
			return;
		}

		// header模块
		JSONObject jo = dataJson.optJSONObject("header");
		// Each section is assigned only when present, so a missing section leaves its field as it
		// was: null on a fresh request.
		if (jo != null) {
			header = new FloorHeader();
			header.title = jo.optString("main_title", "");
			header.titleLink = jo.optString("main_title_link", "");
			header.titlePic = jo.optString("main_title_pic", "");
			header.subtitle = jo.optString("subtitle", "");
			header.subtitleLink = jo.optString("subtitle_link", "");
			header.backgroundColor = jo.optString("background_color", "");
		}

		// footer模块
		jo = dataJson.optJSONObject("footer");
		if (jo != null) {
			footer = new AgileFooterData();
			footer.bottomTitle = jo.optString("bottom_title", "");
			footer.bottomLink = jo.optString("bottom_link", "");
		}

		// 总的body
		jo = dataJson.optJSONObject("body");
		if (jo != null) {
			JSONObject object = jo.optJSONObject("banner");
			// The banner is created whenever body exists, even without a banner object; img and
			// jump then keep whatever BannerImage starts with.
			banner = new BannerData.BannerImage();
			if (object != null) {
				banner.img = object.optString("img", "");
				banner.jump = object.optString("jump", "");
			}
		}
		super.hanler(json);
	}

	public final FloorHeader getHeader() {
		return header;
	}

	public final AgileFooterData getFooter() {
		return footer;
	}

	public final BannerData.BannerImage getBanner() {
		return banner;
	}
}
