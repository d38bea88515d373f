/*
 * Requests one page of the user's red packets and keeps the list, the paging data, the rule text
 * and the balance in public fields. setPageNum picks the page before request, which adds the
 * paging keys after the superclass has run. hanler reads everything from the reply's data object,
 * and getGatewayUrl returns a fixed path.
 */
package com.dangdang.request;

import android.content.Context;

import com.dangdang.buy2.model.MyRedPaperModel;
import com.dangdang.buy2.model.RedPaperPageModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class RedPacketListRequest extends ApiRequest2 {

	public static ChangeQuickRedirect changeQuickRedirect;
	public String appRule;
	public String balance;
	public RedPaperPageModel pageModel;
	public List<MyRedPaperModel> redPackets;
	/**
	 * Defaults to 0 when setPageNum is never called.
	 */
	private int pageNum;

	public RedPacketListRequest(final Context mContext) {
		super(mContext);
	}

	@Override
	public final void request(Map<String, String> map) {
		if (PatchProxy.proxy(new Object[] { map }, this, changeQuickRedirect, false, 37216, new Class[] { Map.class }, Void.TYPE).isSupported) {
			return;
		}
		super.request(map);
		map.put("pageNum", "" + this.pageNum);
		// The page size is fixed at 10.
		map.put("pageSize", "10");
	}

	public final void setPageNum(int pageNum) {
		this.pageNum = pageNum;
	}

	@Override
	public final void hanler(final JSONObject jsonObject) {
		if (PatchProxy.proxy(new Object[] { jsonObject }, this, changeQuickRedirect, false, 37217, new Class[] { JSONObject.class }, Void.TYPE).isSupported) {
			return;
		}
		super.hanler(jsonObject);
		if (jsonObject != null) {
			final JSONObject optJSONObject = jsonObject.optJSONObject("data");
			// Nothing below runs without a data object, so all public fields then keep their
			// earlier values; when the object exists, pageModel is rebuilt from it even if there
			// are no packets.
			if (optJSONObject != null) {
				final JSONArray optJSONArray = optJSONObject.optJSONArray("redPacketList");
				// redPackets is replaced only when the list has entries; an absent or empty list
				// keeps its previous value, which is null on a fresh instance.
				if (optJSONArray != null && optJSONArray.length() > 0) {
					this.redPackets = new ArrayList<>();
					for (int i = 0; i < optJSONArray.length(); i++) {
						final JSONObject optJSONObject2 = optJSONArray.optJSONObject(i);
						final MyRedPaperModel myRedPaperModel = new MyRedPaperModel();
						myRedPaperModel.parse(optJSONObject2);
						this.redPackets.add(myRedPaperModel);
					}
				}
				(this.pageModel = new RedPaperPageModel()).parse(optJSONObject);
				// Missing appRule or balance keys give empty strings.
				this.appRule = optJSONObject.optString("appRule");
				this.balance = optJSONObject.optString("balance");
			}
		}
	}

	@Override
	public final String getGatewayUrl(Map<String, String> map) {
		// The map is not used; the path is always the same.
		return "/jmapi/redPacket/myList?";
	}
}
