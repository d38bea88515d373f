/*
 * Holds one push message and builds the "type=..#pid=.." string used as its key. The static
 * getOtherMsg(Map) reads the "type" and "pId" entries and passes them to getOtherMsg(String,
 * String), which formats them. buildKey, buildKeyFromTypeAndPid and buildTitle only delegate to
 * these two, and setOther stores the same two entries on the instance. Each method first asks
 * PatchProxy whether a replacement is registered in changeQuickRedirect; if one is, its result is
 * returned instead of running the body.
 */
package com.dangdang.model;

import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Map;

public class PushMessage extends Entry{

	public static ChangeQuickRedirect changeQuickRedirect;
	private static final long serialVersionUID = 1063932221803237902L;
	public String id = "";
	public String iconUrl = "";
	public String web_url = "";
	public String title = "";
	public String content = "";
	public String show_type = "";
	public String goto_page = "";
	public String message_type_id = "";
	
	public int isPublic = 1;
	public String type = "";
	public String pid = "";
	/**
	 * Push channel the message came through (the handlers pass their channel id).
	 */
	public int channel;
	public String gotoPage;
	public String description;
	public String openUrl;
	public String linkUrl;
	public String action;
	public String source;
	/**
	 * "type=..#pid=.." key the tracker reports for this message; see buildKey.
	 */
	public String trackingKey;

	public PushMessage() {
	}

	public PushMessage(int channel) {
		this.channel = channel;
	}

	public String buildKey(Map map) {
		return getOtherMsg(map);
	}

	public String buildKeyFromTypeAndPid(String type, String pid) {
		return getOtherMsg(type, pid);
	}

	public String buildTitle(String type, String pid) {
		return getOtherMsg(type, pid);
	}
	
	/**
	 * A null map gives "", and a missing entry becomes "", so a map holding only type=2 yields
	 * "type=2#pid=". The key read here is "pId", while the output label is "pid".
	 */
	public static String getOtherMsg(Map map){
		PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[] { map }, null, PushMessage.changeQuickRedirect, true, 36703,new Class[] { Map.class }, String.class);
		if (localPatchProxyResult.isSupported) {
			return (String)localPatchProxyResult.result;
		}
		if(map == null){
			return "";
		}
		String type = map.get("type")==null?"":map.get("type").toString();
		String pid = map.get("pId")==null?"":map.get("pId").toString();
		return PushMessage.getOtherMsg(type, pid);
	}
	
	public static String getOtherMsg(String type,String pid){
		PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[] { type,pid }, null, PushMessage.changeQuickRedirect, true, 36704, new Class[] { String.class,String.class }, String.class);
		if (localPatchProxyResult.isSupported) {
			return (String)localPatchProxyResult.result;
		}
		// Null or empty parts become "", so ("2", "88") gives "type=2#pid=88" and (null, null)
		// gives "type=#pid=".
		String msg = "type=" + (TextUtils.isEmpty(type)?"":type) + "#pid=" + (TextUtils.isEmpty(pid)?"":pid);
		return msg;
	}
	
	public void setOther(Map map){
		PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[] { map }, this, PushMessage.changeQuickRedirect, false, 36705,new Class[] { Map.class }, Void.TYPE);
		if (localPatchProxyResult.isSupported) {
			return;
		}
		// A null map leaves type and pid unchanged. Otherwise a missing entry overwrites the field
		// with "".
		if(map == null){
			return;
		}
		this.type = map.get("type")==null?"":map.get("type").toString();
		this.pid = map.get("pId")==null?"":map.get("pId").toString();
	}
}
