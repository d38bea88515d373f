/*
 * Decodes a JSON array string into ScreenObject groups, each with a name, id, type and a nested
 * list of ScreenItemObject options taken from its "value" field. Like ScreenItemObject.decode, it
 * returns null for empty, "null" or malformed input. Otherwise it returns a list with one entry
 * per array element.
 */
package com.dangdang.model;

import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONArrayInstrumentation;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@NBSInstrumented
public class ScreenObject implements Serializable{
     
	public static ChangeQuickRedirect changeQuickRedirect;
	private static final long serialVersionUID = 1L;
	public String name = "";
	public String id = "";
	/**
	 * May be null, because decode stores whatever ScreenItemObject.decode returns, and that is
	 * null for a missing or empty "value".
	 */
	public List<ScreenItemObject> value;
	/**
	 * Starts as NORMAL_TYPE ("1"), and decode falls back to it when "type" is absent.
	 */
	public String type = NORMAL_TYPE;
	public static final String NORMAL_TYPE = "1";
	public static final String LABEL_TYPE = "2";
	public static List<ScreenObject> decode(String data) {
		PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[] { data }, null, ScreenObject.changeQuickRedirect, true, 36714, new Class[] { String.class }, List.class);
		if (localPatchProxyResult.isSupported) {
			return (List<ScreenObject>)localPatchProxyResult.result;
		}
		if (TextUtils.isEmpty(data) || data.equals("null")) {
			return null;
		}
		try {
			JSONArray jsonArray = NBSJSONArrayInstrumentation.init(data);
			if (jsonArray == null || jsonArray.length() == 0) {
				return null;
			}
			ArrayList<ScreenObject> objectList = new ArrayList<ScreenObject>();
			int jsonCount = jsonArray.length();
			objectList.ensureCapacity(jsonCount);
			for(int i=0;i<jsonCount;i++){
				JSONObject jsonObject = jsonArray.getJSONObject(i);
				if(jsonObject != null){
					ScreenObject screenObject = new ScreenObject();
					// Group keys are lowercase, unlike the capitalized item keys.
					screenObject.name = jsonObject.optString("name");
					screenObject.id = jsonObject.optString("id");
					// optString turns a nested array into its JSON text, which
					// ScreenItemObject.decode parses again; a missing key gives "" and so null.
					// For example, "value": [{"ID":"5"}] yields one item whose id is "5".
					screenObject.value = ScreenItemObject.decode(jsonObject.optString("value"));
					screenObject.type = jsonObject.optString("type",NORMAL_TYPE);
					objectList.add(screenObject);
				}
			}
			return objectList;
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}
}
