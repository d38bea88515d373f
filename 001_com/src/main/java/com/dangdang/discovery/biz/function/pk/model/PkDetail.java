/*
 * Holds the fields of a pk detail JSON object, including participant count, status, label and two
 * PkPlayer sides. parseJson copies only keys that are present and converts the integer fields with
 * optInt. It builds a nested PkPlayer for leftInfo and rightInfo and returns this, so it can be
 * chained after construction. Getters expose the values read.
 */
package com.dangdang.discovery.biz.function.pk.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import org.json.JSONObject;

/**
 * pk 详情实体类
 */
public class PkDetail{
	private int winSide;
	private String awardRule;
	private String pkDetail;
	private int participateNum;
	private String endTime;
	private int participateStatus;
	private String labelName;
	private PkPlayer leftInfo;
	private PkPlayer rightInfo;
	
	public final String getAwardRule() {
		return awardRule;
	}

	public final String getPkDetail() {
		return pkDetail;
	}

	public final int getParticipateNum() {
		return participateNum;
	}

	public final String getEndTime() {
		return endTime;
	}

	public final int getParticipateStatus() {
		return participateStatus;
	}

	public final String getLabelName() {
		return labelName;
	}

	public final PkPlayer getLeftInfo() {
		return leftInfo;
	}

	public final PkPlayer getRightInfo() {
		return rightInfo;
	}
	
	
	public final PkDetail parseJson(JSONObject json) {
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{json}, this, changeQuickRedirect, false, 31004, new Class[]{JSONObject.class}, PkDetail.class);
		if (proxyResult.isSupported) {
			return (PkDetail) proxyResult.result;
		}
		// A null json leaves every field at its default, null or 0, and still returns this.
		if (json != null) {
			if (json.has("winSide")) {
				// optInt yields 0 if the present value cannot be read as a number.
				winSide = json.optInt("winSide");
			}
			if (json.has("awardRule")) {
				awardRule = json.optString("awardRule");
			}
			if (json.has("pkDetail")) {
				pkDetail = json.optString("pkDetail");
			}
			if (json.has("participateNum")) {
				participateNum = json.optInt("participateNum");
			}
			if (json.has("endTime")) {
				endTime = json.optString("endTime");
			}
			if (json.has("participateStatus")) {
				participateStatus = json.optInt("participateStatus");
			}
			if (json.has("labelName")) {
				labelName = json.optString("labelName");
			}
			if (json.has("leftInfo")) {
				JSONObject jsonObject = json.optJSONObject("leftInfo");
				// The player is created whenever the key exists; if its value is not a JSON
				// object, optJSONObject gives null and the player keeps all fields null.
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
