/*
 * Models one promotion line. parser fills tag, description, link, type, view type, line and
 * coloured text ranges from JSON, while handler instead takes text and link from the product and
 * sets event 21. handlerPromoEvent then picks the event from what is filled: a sub-list first,
 * then a link, then the promoType code.
 */
package com.dangdang.buy2.magicproduct.model;

import android.text.TextUtils;

import com.dangdang.model.ColorRange;
import com.dangdang.utils.ResponseParser;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ProductPromo extends MagicModel implements IMagicHandler,ResponseParser<JSONObject> {
	public static ChangeQuickRedirect changeQuickRedirect;
	public static final String PROMO_NORMAL = "0";
	/**
	 * Set by ProductPriceFloor.handler on the final entry of the product's promo list.
	 */
	public boolean isLast;
	public String promoStr;
	public String promoLink;
	public String promoType;

	public void setLast(boolean flag) {
		isLast = flag;
	}

	public String promoDesc;
	public static final String PROMO_LIST = "1";
	public String promoViewType;
	/**
	 * Starts as "1", but parser overwrites it with an empty string when the key is missing.
	 */
	public String line = "1";
	public List<ProductPromo> promoList;
	public List<String> tagList;
	/**
	 * Created up front and only appended to by parser, so parsing the same object twice doubles
	 * the ranges.
	 */
	public List<ColorRange> colorRangeList = new ArrayList<ColorRange>();
	
	@Override
	public void handler(MagicProduct product) {
		promoStr = product.mProduct.app_word;
		promoLink = product.mProduct.app_url;
		eventType = 21;
	}

	public void handlerPromoEvent() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19123, new Class[0], void.class).isSupported) {
			return;
		}
		setEvent(getPromoEvent());
	}

	/**
	 * Priority: a non-empty promoList gives 88, else a non-empty promoLink gives 21, else
	 * promoType decides: "229" or "28" gives 38, "3" or "30" gives 37, and anything else, empty
	 * included, gives 9. The result is also stored in eventType.
	 */
	private int getPromoEvent() {
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19124, new Class[0],
				int.class);
		if (proxyResult.isSupported) {
			return (Integer) proxyResult.result;
		}
		if (promoList != null && !promoList.isEmpty()) {
			eventType = 88;
		} else if (!TextUtils.isEmpty(promoLink)) {
			eventType = 21;
		} else {
			if(TextUtils.isEmpty(promoType)){
				eventType = 9;
			} else {
				switch (isProDanpin(promoType)){
					case 1 :
						eventType = 38;
						break;
					case 2 :
						eventType = 37;
						break;
					default:
						eventType = 9;
						break;
				}
			}
		}
		return eventType;
	}

	/**
	 * Returns 1 or 2 for the two groups of recognised codes and -1 for anything else, empty input
	 * included.
	 */
	private int isProDanpin(String promoType) {
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{promoType}, this, changeQuickRedirect, false, 19125,
				new Class[]{String.class}, int.class);
		if (proxyResult.isSupported) {
			return (Integer) proxyResult.result;
		}
		if(TextUtils.isEmpty(promoType)){
			return -1;
		}
		if(promoType.equals("229") || promoType.equals("28")){
			return 1;
		}else if(promoType.equals("3") || promoType.equals("30")){
			return 2;
		}
		return -1;
	}

	@Override
	public void parser(JSONObject o) {
		if (PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 19126,
				new Class[]{JSONObject.class}, void.class).isSupported) {
			return;
		}
		promoStr = o.optString("promoTag");
		promoDesc = o.optString("promoDesc");
		promoLink = o.optString("promoLink");
		promoType = o.optString("promoType");
		// promoViewType falls back to "0" when the key is absent.
		promoViewType = o.optString("promoViewType","0");
		line = o.optString("line");
		JSONArray array = o.optJSONArray("colorRange");
		if (array != null && array.length() > 0) {
			for (int i = 0; i < array.length(); i++) {
				JSONObject object = array.optJSONObject(i);
				// Array entries that are not objects are skipped; missing numbers read as 0 and a
				// missing is_bold as false.
				if(object != null) {
					ColorRange range = new ColorRange();
					range.start = object.optInt("start");
					range.length = object.optInt("length");
					range.color = object.optString("color");
					range.isBold = object.optBoolean("is_bold");
					colorRangeList.add(range);
				}
			}
		}
	}
}
