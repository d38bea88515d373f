/*
 * Fetches notification messages. Callers set the action, and for the news_notification_fetch
 * action also the module, class name, cursor and size, which request sends as string parameters.
 * For that action hanler parses the data array into Message objects, keeps the first image of each
 * and sorts them. getMessages exposes the list. reset restores the paging and action state and
 * empties the lists so the instance can be reused.
 */
package com.dangdang.loginplug.request;

import android.content.Context;

import com.dangdang.loginplug.model.MessagSettings;
import com.dangdang.loginplug.model.Message;
import com.dangdang.loginplug.model.MessageNew;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MessageFetch  extends ApiRequest2
{
	public static ChangeQuickRedirect changeQuickRedirect;
	private String action;
	private int page;
	/**
	 * -1 is the starting value, and reset restores it for both IDs.
	 */
	private int startId = -1;
    private int endId = -1;
	private List<Message> messages;
	private List<MessageNew> messagesNew;
	private String module;
	private int className;
	private int cursor;
    private int size;
    private String httpMethod;
    private MessagSettings settings;

    
	public final void setModule(String module)
	{
		this.module = module;
	}

	public final void setClassName(int className)
	{
		this.className = className;
	}

	public final void setCursor(int cursor)
	{
		this.cursor = cursor;
	}

	public final void setSize(int size)
	{
        this.size = size;
	}
	
	/**
	 * The lists are cleared in place, not replaced, so a list obtained from getMessages before
	 * reset is emptied too.
	 */
	public final void reset()
	{
		if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 36444, new Class[0], void.class).isSupported)
			return;
		httpMethod = "get";
		page  = 0;
		startId = -1;
        endId = -1;
		if(messages != null){
			messages.clear();
		}

		if(messagesNew != null){
	        messagesNew.clear();
		}
		action = null;
		settings = null;
	}
	
	public final List<Message> getMessages(){
		return messages;
	}

	public final void setAction(String action){
		this.action = action;
	}
	
	public MessageFetch(Context mContext)
	{
		super(mContext);
	}
	
	@Override
	public void request(Map<String, String> params)
	{
		if (PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 36445,new Class[]{Map.class},void.class).isSupported)return;
		params.put("action", action);
		
		// The paging parameters are added only for this action; any other action adds just the
		// action entry here.
		if("news_notification_fetch".equals(action)){
			params.put("m", module);
			params.put("class_name", String.valueOf(className));
			params.put("cursor" ,String.valueOf(cursor));
			params.put("size" ,String.valueOf(size));
		}


		super.request(params);
	}
	
	@Override
	public void hanler(JSONObject data)
	{
		if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 36446,new Class[]{JSONObject.class},void.class).isSupported)return;
		super.hanler(data);
		if("news_notification_fetch".equals(action)){
			JSONArray messageArray = data.optJSONArray("data");
			// messages is replaced with a new list only when the array has entries. An empty or
			// missing array leaves the previous list, or null, in place.
			if(messageArray != null && messageArray.length() > 0){
				messages = new ArrayList<Message>();
				int size = messageArray.length();
				for (int i = 0; i < size; i++) {
					try {
						JSONObject msgObj = messageArray.getJSONObject(i);
						if(msgObj == null){
							continue;
						}
						Message msg = new Message();
						msg.content = msgObj.optString("content");
						msg.creation_date = msgObj.optString("creation_date");
						msg.id = msgObj.optString("id");
						msg.jump = msgObj.optString("jump");
						msg.template_id = msgObj.optString("template_id");
						msg.title = msgObj.optString("title");
						msg.cname = msgObj.optString("cname");
						
						
						JSONArray imageArray = msgObj.optJSONArray("imgs");
						if(imageArray != null){
							if(imageArray.length() > 0){
								// Only the first image is kept. For imgs ["a.jpg","b.jpg"], img
								// becomes "a.jpg".
								msg.img = imageArray.getString(0);
							}
						}
						messages.add(msg);
					} catch (JSONException e) {
						e.printStackTrace();
						continue;
					}
				}
				// Collections.sort needs Message to be Comparable, and the order is whatever its
				// compareTo defines.
				Collections.sort(messages);
			}
		}

	}
}
