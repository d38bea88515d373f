/*
 * Holds what a pk dialog response carries: pkId, showStatus, awardText, participateStatus,
 * labelName, jumpUrl and two PkPlayer sides. Unlike PkDetail, participateStatus is kept as text
 * here. parseJson fills the fields from a JSON object and returns this. The class is Serializable,
 * and so is PkPlayer, so a whole instance can be placed in an Intent or Bundle extra.
 */
package com.dangdang.discovery.biz.function.pk.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.Serializable;

import org.json.JSONObject;

public class PkDialog implements Serializable {

	private String pkId;
	private String showStatus;
	private String awardText;
	private String participateStatus;
	private String labelName;
	private String jumpUrl;
	private PkPlayer leftInfo;
	private PkPlayer rightInfo;

	public final String getPkId() {
		return pkId;
	}

	public final String getShowStatus() {
		return showStatus;
	}

	public final String getAwardText() {
		return awardText;
	}

	public final String getParticipateStatus() {
		return participateStatus;
	}

	public final String getLabelName() {
		return labelName;
	}

	public final String getJumpUrl() {
		return jumpUrl;
	}

	public final PkPlayer getLeftInfo() {
		return leftInfo;
	}

	public final PkPlayer getRightInfo() {
		return rightInfo;
	}
	
	
	
	public final PkDialog parseJson(JSONObject json) {
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{json}, this, changeQuickRedirect, false, 31005, new Class[]{JSONObject.class}, PkDialog.class);
		if (proxyResult.isSupported) {
			return (PkDialog) proxyResult.result;
		}
		// Each field is assigned only when its key is present, so a missing key leaves the field
		// null; optString stores any present scalar as text.
		if (json != null) {
			if (json.has("pkId")) {
				pkId = json.optString("pkId");
			}
			if (json.has("showStatus")) {
				showStatus = json.optString("showStatus");
			}
			if (json.has("awardText")) {
				awardText = json.optString("awardText");
			}
			if (json.has("participateStatus")) {
				participateStatus = json.optString("participateStatus");
			}
			if (json.has("labelName")) {
				labelName = json.optString("labelName");
			}
			if (json.has("jumpUrl")) {
				jumpUrl = json.optString("jumpUrl");
			}
			if (json.has("leftInfo")) {
				JSONObject jsonObject = json.optJSONObject("leftInfo");
				// leftInfo becomes a non-null PkPlayer as soon as the key exists, even when its
				// value is not an object and nothing gets parsed into it.
				leftInfo = new PkPlayer();
				leftInfo.parseJson(jsonObject);
			}
			if (json.has("rightInfo")) {
				JSONObject jsonObject = json.optJSONObject("rightInfo");
				rightInfo = new PkPlayer();
				rightInfo.parseJson(jsonObject);
			}
		}
		return this;
	}
	public static ChangeQuickRedirect changeQuickRedirect;
}
