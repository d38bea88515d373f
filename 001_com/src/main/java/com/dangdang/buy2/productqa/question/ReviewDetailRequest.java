/*
 * Loads the reply thread under one answer for a given user. request lets the base class fill the
 * map first, then adds user_id, answer_id and the controller and action. hanler descends to
 * response.data.reply_list, and hanlerReplyList turns each reply into a ReviewItem, adding the
 * replied-to user's nickname when present.
 */
package com.dangdang.buy2.productqa.question;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import com.dangdang.buy2.productqa.model.ReviewItem;
import com.dangdang.request.ApiRequest;

/**
* 晒单回复Request
*/
public final class ReviewDetailRequest extends ApiRequest {

	public static ChangeQuickRedirect patchRedirect;
	
	public ReviewDetailRequest(Context context, int userId, int answerId) {
		super(context);
		this.userId = userId;
		this.answerId = answerId;
	}

	
	@Override
	public final void request(Map<String, String> param) {
		if (PatchProxy.proxy(new Object[] { param }, this, patchRedirect, false, 18333, new Class[] { Map.class }, void.class).isSupported) {
			return;
		}
		// Because the base runs first, the four keys below are written last and replace any value
		// already stored under the same key.
		super.request(param);
		
		param.put("user_id", String.valueOf(userId));
		param.put("answer_id", String.valueOf(answerId));
		param.put("c", "question");
		param.put("a", "review-details");
	}
	
	
	/** 
	 * 解析
	 */
	@Override
	public final void hanler(JSONObject jo) {
		if (PatchProxy.proxy(new Object[] { jo }, this, patchRedirect, false, 18334, new Class[] { JSONObject.class }, void.class).isSupported) {
			return;
		}
		super.hanler(jo);
	
		if (isNullJSONObject(jo)) {
			return;
		}
		
		JSONObject data = jo.optJSONObject("data");
		if (isNullJSONObject(data)) {
			return;
		}
		JSONArray jsonArray = data.optJSONArray("reply_list");
		
		// hanlerReplyList does no null check of its own, so this guard must stay in front of the
		// call.
		if (isNullJSONArray(jsonArray)) {
			return;
		}
		hanlerReplyList(jsonArray);
	}
	
	/**************************************************************************
	 * 解析回复列表
	 *************************************************************************/
	private void hanlerReplyList(JSONArray jsonArray) {
		int size = jsonArray.length();
		for (int i = 0; i < size; i++) {
			JSONObject jo = jsonArray.optJSONObject(i);
			if (isNullJSONObject(jo)) {
				continue;
			}
			
			ReviewItem item = new ReviewItem();
			item.userName = jo.optString("user_name");
			item.date = jo.optString("date");
			item.userIcon = jo.optString("user_icon");
			item.reply = jo.optString("reply");
			item.userType = jo.optString("user_type");
			item.userId = jo.optString("user_id");
			
			// A reply without a reply_user_name object is still kept, just without replyNickname;
			// each branch adds the item exactly once.
			JSONObject joReplyUser = jo.optJSONObject("reply_user_name");
			if (isNullJSONObject(joReplyUser)) {
				replies.add(item);
				continue;
			}
			item.replyNickname = joReplyUser.optString("nickname");
			replies.add(item);
		}
	}

	
	public final ArrayList<ReviewItem> getReplies() {
		return replies;
	}

	private ArrayList<ReviewItem> replies = new ArrayList<ReviewItem>();
	/** 客户ID */
	private int userId;
	/** 回答ID */
	private int answerId;
}
