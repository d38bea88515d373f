/*
 * Reads an action banner's id, banner image link, description, jump link, page-view text and
 * tracking string from JSON into private fields. The fields have getters but no setters, so parser
 * is the only way they get values; before it runs, every getter returns null.
 */
package com.dangdang.discovery.biz.richdiscovery.model.dangduhome;

import com.dangdang.utils.ResponseParser;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONObject;

public class RichDangDuActionModel extends RichBaseFloorModel implements ResponseParser<JSONObject> {
	public static ChangeQuickRedirect changeQuickRedirect;
	private String pointInfo;
	private String actionId;
	private String actionBannerUrl;

	private String actionDes;
	private String actionJumpUrl;
	private String actionPageView;

	@Override
	public void parser(JSONObject jo) {
		// A call handled by PatchProxy skips the reads, so the getters keep returning their
		// previous values.
		if (PatchProxy.proxy(new Object[] { jo }, this,
				changeQuickRedirect, false, 32617,
				new Class[] { JSONObject.class }, Void.TYPE).isSupported) {
			return;
		}
		actionId = jo.optString("actionId");
		actionBannerUrl = jo.optString("actionBannerUrl");
		actionDes = jo.optString("actionDes");
		actionJumpUrl = jo.optString("actionJumpUrl");
		actionPageView = jo.optString("actionPageView");
		pointInfo = jo.optString("pointInfo");

	}
	public String getActionId() {
		return actionId;
	}

	public String getActionBannerUrl() {
		return actionBannerUrl;
	}

	public String getActionDes() {
		return actionDes;
	}

	public String getActionJumpUrl() {
		return actionJumpUrl;
	}

	public String getActionPageView() {
		return actionPageView;
	}

	public String getPointInfo() {
		return pointInfo;
	}


}
