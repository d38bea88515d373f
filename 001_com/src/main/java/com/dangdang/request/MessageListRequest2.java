/*
 * Fetches one page of chat messages between customerId and toCustomerId from the "write-book"
 * service and parses the reply into WriteBookMessage items. request adds the page, a fixed page
 * size and both ids to the parameters. hanler then stores the server's total in totalCount and
 * appends each entry of "message_list" to messageList. Callers read both through the getters once
 * the reply is handled.
 */
package com.dangdang.request;

import android.content.Context;

import com.dangdang.model.WriteBookMessage;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 *  聊天列表Request
 */
public final class MessageListRequest2 extends ApiRequest
{
    private int totalCount;
    /**
     * Allocated in the constructor and never cleared, so a reused instance keeps earlier pages'
     * messages ahead of new ones.
     */
    private ArrayList<WriteBookMessage> messageList;
    private String pageIndex;
    private String customerId;
    private String toCustomerId;
    public static ChangeQuickRedirect changeQuickRedirect;

    public MessageListRequest2(Context context,String pageIndex,String customerId,String toCustomerId)
    {
        super(context);
        messageList = new ArrayList<WriteBookMessage>();
        this.pageIndex = pageIndex;
        this.customerId = customerId;
        this.toCustomerId = toCustomerId;
    }
    
    public final int getTotalCount()
    {
        return totalCount;
    }
    
    public final ArrayList<WriteBookMessage> getMessageList()
    {
        return messageList;
    }
    
    @Override
    public final void request(Map<String, String> params)
    {
        if (PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 33082, new Class[]{Map.class}, Void.TYPE).isSupported)
        {
            return;
        }
        super.request(params);
        params.put("c","write-book");
        params.put("a","message-list");
        params.put("page",pageIndex);
		params.put("pageSize", "15");
		params.put("customerId", customerId);
		params.put("toCustomerId", toCustomerId);
    }
    
    @Override
    public final void hanler(JSONObject response)
    {
        if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 33083, new Class[]{JSONObject.class}, Void.TYPE).isSupported)
        {
            return;
        }
        super.hanler(response);
        JSONObject dataJsonObject = response.optJSONObject("data");
        // optJSONObject gives null for a missing or non-object "data", and
        // JSONObject.NULL.equals(null) is true, so either case returns with nothing parsed.
        if (JSONObject.NULL.equals(dataJsonObject))
        {
            return;
        }
		// This is the total across all pages, read with optInt so a missing or non-numeric value
		// gives 0.
		totalCount = dataJsonObject.optInt("total_message_number");
		JSONArray discussAry = dataJsonObject.optJSONArray("message_list");
        if (JSONObject.NULL.equals(discussAry))
        {
            return;
        }
        int currentPageCount = discussAry.length();
        for(int i=0 ;i<currentPageCount ;i++)
        {
            WriteBookMessage message = new WriteBookMessage();
            JSONObject itemObject = discussAry.optJSONObject(i);
            message.name = itemObject.optString("name");
            message.message_id= itemObject.optString("message_id");
            message.content = itemObject.optString("content");
            message.customer_logo = itemObject.optString("customer_logo");
            // type and ownerType are read as ints and are 0 when their key is absent; the other
            // fields fall back to an empty string through optString.
            message.type = itemObject.optInt("type");
            message.ownerType = itemObject.optInt("ownerType");
            message.image = itemObject.optString("image");
            messageList.add(message);
        }
    }
}
