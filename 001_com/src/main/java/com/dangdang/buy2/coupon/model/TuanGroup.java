/*
 * Parses one TuanGroup: its id, status, leader flag, a time budget from the server and a list of
 * TuanMember entries. parseFields stamps fetchTime with the device clock at the moment it reads
 * timeLeft. getRemainingTime later subtracts the time elapsed since then. Members are built one by
 * one from the "members" array.
 */
package com.dangdang.buy2.coupon.model;

import com.dangdang.utils.ResponseParser;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class TuanGroup implements ResponseParser {
	public static ChangeQuickRedirect patchRedirect;
	public String tuanId;
	/**
	 * 拼团的状态
	 */
	public int status;
	private long timeLeft;
	/**
	 * Device clock at parse time. Before parseFields runs it is 0, so getRemainingTime would
	 * subtract the whole current epoch time.
	 */
	private long fetchTime;
	/**
	 * 是否是团长
	 */
	public boolean leader;
	private List<TuanMember> members;
	
	
	@Override
	public final void parser(Object object) {
		parseFields((JSONObject) object);
	}
	
	/**
	 * 拼团剩余时间
	 *
	 * @return 剩余时间(毫秒)
	 */
	public final long getRemainingTime() {
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 11858, new Class[0], Long.TYPE);
		if (proxyResult.isSupported) {
			return ((Long) proxyResult.result).longValue();
		}
		// Example: timeLeft 60000 parsed 15000 ms ago gives 45000. The result is not clamped and
		// turns negative once the time has run out.
		return this.timeLeft - (System.currentTimeMillis() - this.fetchTime);
	}
	
	public final List<TuanMember> getMembers() {
		return this.members;
	}
	
	public final void parseFields(JSONObject jsonObject) {
		if (PatchProxy.proxy(new Object[]{jsonObject}, this, patchRedirect, false, 11859, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
			return;
		}
		this.tuanId = jsonObject.optString("tuanId");
		this.status = jsonObject.optInt("status");
		this.timeLeft = jsonObject.optLong("timeLeft");
		this.fetchTime = System.currentTimeMillis();
		this.leader = jsonObject.optBoolean("leader");
		JSONArray optJSONArray = jsonObject.optJSONArray("members");
		if (!PatchProxy.proxy(new Object[]{optJSONArray}, this, patchRedirect, false, 11860, new Class[]{JSONArray.class}, Void.TYPE).isSupported) {
			// A missing or empty array leaves members untouched, which is null on a fresh object,
			// so getMembers can return null.
			if (optJSONArray != null && optJSONArray.length() != 0) {
				this.members = new ArrayList();
				for (int i = 0; i < optJSONArray.length(); i++) {
					JSONObject optJSONObject = optJSONArray.optJSONObject(i);
					// Array slots that are not objects are skipped, so the list can be shorter
					// than the array.
					if (!JSONObject.NULL.equals(optJSONObject)) {
						TuanMember tuanMember = new TuanMember();
						tuanMember.parseFields(optJSONObject);
						this.members.add(tuanMember);
					}
				}
			}
		}
	}
}
