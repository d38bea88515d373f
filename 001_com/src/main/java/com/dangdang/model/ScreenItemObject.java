/*
 * Parses a JSON array string into ScreenItemObject entries, each holding an id, name, count,
 * priority and image URL as strings. decode is static and returns either a filled list or null,
 * never an empty list. ScreenObject.decode calls it on each group's "value" text.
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
public class ScreenItemObject implements Serializable{
     
	public static ChangeQuickRedirect changeQuickRedirect;
	private static final long serialVersionUID = 1L;
	public String id = "";
	public String name = "";
	public String count = "";
	public String priority = "";
	public String imageUrl = "";
	public static List<ScreenItemObject> decode(String data) {
		PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[] { data }, null, ScreenItemObject.changeQuickRedirect, true, 36713, new Class[] { String.class }, List.class);
		if (localPatchProxyResult.isSupported) {
			return (List<ScreenItemObject>)localPatchProxyResult.result;
		}
		// Empty input and the literal text "null" both return null before any parsing.
		if (TextUtils.isEmpty(data) || data.equals("null")) {
			return null;
		}
         
		try {
			// Malformed text raises JSONException, which is caught below, so decode returns null.
			JSONArray jsonArray = NBSJSONArrayInstrumentation.init(data);
			if (jsonArray == null || jsonArray.length() == 0) {
				return null;
			}
			ArrayList<ScreenItemObject> itemObjectList = new ArrayList<ScreenItemObject>();
			int jsonCount = jsonArray.length();
			itemObjectList.ensureCapacity(jsonCount);
			for(int i=0;i<jsonCount;i++){
				// getJSONObject throws JSONException when an element is not an object, so one bad
				// element makes the whole call return null.
				JSONObject jsonObject = jsonArray.getJSONObject(i);
				if(jsonObject != null){
					ScreenItemObject screenObject = new ScreenItemObject();
					// Keys are capitalized ("ID", "Name" and so on). optString gives "" for a
					// missing key, so these fields are never null.
					screenObject.id = jsonObject.optString("ID");
					screenObject.name = jsonObject.optString("Name");
					screenObject.count = jsonObject.optString("Count");
					screenObject.priority = jsonObject.optString("Priority");
					screenObject.imageUrl = jsonObject.optString("ImageUrl");
					itemObjectList.add(screenObject);
				}
			}
			return itemObjectList;
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}
	
}
