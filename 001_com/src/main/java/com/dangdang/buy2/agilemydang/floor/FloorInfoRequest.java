/*
 * Fetches a floor-detail section by enName, sending device identifiers along, and parses a header,
 * an extended footer, a more link with a list of e-book entries, and an optional cloud message
 * box. The identifiers are read once in the constructor and added by request only when non-empty.
 * hanler fills the fields in that order and sets hasGuide from whether cloudMsgBoxInfo exists. It
 * then passes the JSON to the parent, and the getters expose the results.
 */
package com.dangdang.buy2.agilemydang.floor;

import android.content.Context;

import com.dangdang.buy2.agilemydang.model.AgileFooterData;
import com.dangdang.buy2.agilemydang.model.FloorHeader;
import com.dangdang.buy2.agilemydang.model.CloudMsgBox;
import com.dangdang.buy2.agilemydang.model.EbookData;
import com.dangdang.utils.StringUtils;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class FloorInfoRequest extends ApiRequest2 {
	public static ChangeQuickRedirect changeRedirect;

	private String enName;
	private EbookData.EbookEntry item;
	private AgileFooterData footer;
	private FloorHeader header;
	private List<EbookData.EbookEntry> items;
	private CloudMsgBox cloudMsgBox;
	public final CloudMsgBox getCloudMsgBox() {
		return cloudMsgBox;
	}

	/**
	 * True exactly when the last parsed data held a cloudMsgBoxInfo object; unlike the other
	 * fields it is reassigned on every response with data.
	 */
	private boolean hasGuide;

	private String moreLink;

	// 设备的唯一标识
	private String mac;
	private String imei;
	private String imsi;
	private String oaid;

	public FloorInfoRequest(Context ctx, String enName) {
		super(ctx);
		this.enName = enName;
		// Identifiers are captured at construction, so every request from this instance sends the
		// same values.
		mac = StringUtils.getMacAddress();
		imei = StringUtils.getImei();
		imsi = StringUtils.getImsi();
		oaid = StringUtils.getOaid(ctx);
	}

	@Override
	public final void request(Map<String, String> param) {
		if (PatchProxy.proxy(new Object[]{param}, this, changeRedirect, false, 7618, new Class[]{Map.class}, Void.TYPE).isSupported) {
			return;
		}
		param.put("a", "floor-detail");
		param.put("c", "my-dang-dang");
		param.put("result_format", "1");
		param.put("enName", enName);
		// Each identifier is added only when StringUtils.isEmpty reports it as non-empty, so a
		// device that yields none sends just the four fixed keys.
		if (!StringUtils.isEmpty(mac))
			param.put("mac", mac);

		if (!StringUtils.isEmpty(imei))
			param.put("imei", imei);

		if (!StringUtils.isEmpty(imsi))
			param.put("imsi", imsi);

		if (!StringUtils.isEmpty(oaid))
			param.put("oaid", oaid);
		super.request(param);
	}

	@Override
	public final void hanler(JSONObject json) {
		if (PatchProxy.proxy(new Object[]{json}, this, changeRedirect, false, 7619, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
			return;
		}

		JSONObject dataJson = json.optJSONObject("data");
		// Returns before any parsing, and without calling super.hanler, when data is absent or not
		// an object.
		if (JSONObject.NULL.equals(dataJson)) {
			return;
		}

		// header模块
		JSONObject jo = dataJson.optJSONObject("header");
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
			// This footer also carries a sub title and a sub link, which the other floor requests
			// do not read.
			footer.bottomSubTitle = jo.optString("bottom_sub_title", "");
			footer.bottomSubLink = jo.optString("bottom_sub_link", "");
		}

		// 总的body
		jo = dataJson.optJSONObject("body");
		if (jo != null) {
			// moreLink is set whenever body exists, and is empty when more_link is missing.
			moreLink=jo.optString("more_link", "");
			JSONArray itemArr = jo.optJSONArray("items");
			if (itemArr != null && itemArr.length() > 0) {
				int itemLen = itemArr.length();
				items = new ArrayList<>();
				for (int i = 0; i < itemLen; i++) {
					item = new EbookData.EbookEntry();
					JSONObject itemJson = itemArr.optJSONObject(i);

					item.mediaId = itemJson.optString("mediaId", "");
					item.name = itemJson.optString("name", "");
					// optInt gives 0 when progress, type or progressEnabled is missing or not
					// numeric; img, toRead and typeTxt fall back to empty strings.
					item.progress = itemJson.optInt("progress");
					item.type = itemJson.optInt("type");
					item.img = itemJson.optString("img");
					item.toRead = itemJson.optString("toRead");
					item.typeTxt=itemJson.optString("typeTxt");

					item.progressEnabled=itemJson.optInt("progressEnabled");


					items.add(item);
				}
			}
		}

		jo = dataJson.optJSONObject("cloudMsgBoxInfo");
		if (jo != null) {
			hasGuide = true;
			cloudMsgBox = new CloudMsgBox();
			cloudMsgBox.enabled = jo.optInt("enabled");
			cloudMsgBox.title = jo.optString("title", "");
			cloudMsgBox.msg = jo.optString("msg", "");
			cloudMsgBox.scope = jo.optString("scope", "");
			cloudMsgBox.btnText = jo.optString("btnTxt", "");
			cloudMsgBox.btnLink = jo.optString("btnLink", "");
			cloudMsgBox.tail = jo.optString("tail", "");
			cloudMsgBox.tailLink = jo.optString("tailLink", "");
		} else {
			hasGuide = false;
		}


		super.hanler(json);
	}

	public final FloorHeader getHeader() {
		return header;
	}

	public final AgileFooterData getFooter() {
		return footer;
	}

	public final List<EbookData.EbookEntry> getItems() {
		return items;
	}

	public final String getMoreLink(){
		return moreLink;
	}

	public final boolean isHasGuide() {
		return hasGuide;
	}
}
