/*
 * Sends a long comment (title, body, score and flags taken from a ProductScore2) as
 * comment/add-long-comment, then reads back the new comment's id and whether a task was completed.
 * request fills every parameter before handing the map to ApiRequest, and hanler reads its own
 * fields from the reply before passing it on.
 */
package com.dangdang.buy2.product.comment;

import android.content.Context;

import com.dangdang.buy2.product.model.ProductScore2;
import com.dangdang.business.task.communitytask.TaskEventDispatcher;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

import org.json.JSONObject;

/**
 * 评长评
 */
public final class AddLongCommentRequest extends ApiRequest
{
	public static ChangeQuickRedirect changeQuickRedirect;
	private ProductScore2 scoreInfo;

	/** 是否完成了任务 */
	public boolean taskCompleted;
	/** 评长评成功返回的评论ID */
	public String commentId;

	/**
	 * @param context
	 * @param productScore
	 */
	public AddLongCommentRequest(Context context, ProductScore2 productScore)
	{
		super(context);
		scoreInfo = productScore;
	}

	@Override
	public final void request(Map<String, String> map)
	{
		if (PatchProxy.proxy(new Object[]{map}, this, changeQuickRedirect, false, 17966, new Class[]{Map.class},
				Void.TYPE).isSupported)
			return;
		map.put("c", "comment");
		map.put("a", "add-long-comment");
		map.put("productId", scoreInfo.productId);
		map.put("mainProductId", scoreInfo.mainProductId);
		map.put("productCategory", scoreInfo.productCategory);
		map.put("productMedium", scoreInfo.productMedium);
		// The (int) cast drops any fraction, so a score of 4.9 would be sent as "4".
		map.put("score", String.valueOf((int) scoreInfo.score));
		map.put("isPublish", String.valueOf(scoreInfo.isPublish));
		// The isRevealKey parameter is taken from switchState.
		map.put("isRevealKey", String.valueOf(scoreInfo.switchState));
		map.put("title", scoreInfo.title);
		map.put("commentContent", scoreInfo.content);
		map.put("commentId", scoreInfo.longCommentId);
		super.request(map);
	}
	@Override
	public final void hanler(JSONObject json)
	{
		if (PatchProxy.proxy(new Object[]{json}, this, changeQuickRedirect, false, 17967, new Class[]{JSONObject.class},
				Void.TYPE).isSupported)
			return;
		JSONObject data = json.optJSONObject("data");
		JSONObject taskObj = json.optJSONObject("task");
		// JSONObject.NULL.equals is true for a Java null as well as the JSON null, so this branch
		// runs only when a real task object came back. The dispatcher is given the whole response,
		// not just the task object.
		if (!JSONObject.NULL.equals(taskObj))
		{
			taskCompleted = true;
			TaskEventDispatcher.getInstance().handleJson(json);
		}
		if(data != null) {
			commentId = data.optString("comment_id");
		}
		super.hanler(json);
	}

	
}
