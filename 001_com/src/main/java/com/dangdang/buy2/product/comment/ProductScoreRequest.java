/*
 * Fetches the product's comment summary and the user's own score and comments through
 * comment/get-score-and-comment-info. hanler merges the short comment (user_comment_info) and the
 * long comment (user_long_comment_info) into one ProductScore so that callers read a single
 * object. productScore stays null when the reply has neither. The point rule, the score word and a
 * faxian feed entry are read from the top level of the reply.
 */
package com.dangdang.buy2.product.comment;

import android.content.Context;

import com.dangdang.buy2.model.ProductScore;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

import org.json.JSONObject;

public final class ProductScoreRequest extends ApiRequest
{
	public static ChangeQuickRedirect changeQuickRedirect;
	private String productId;

	private String mainProductId;

	/** 该用户的评分 */
	public ProductScore productScore;
	/** 商品评论总数 */
	public int totalCommentNum;
	/** 平均分 */
	public double averageScore;

	/** 积分规则 */
	public String pointRule;
	public String bScoreWord;
	
	public ProductScoreRequest(Context context, String productId, String mainProductId)
	{
		super(context);
		this.productId = productId;
		this.mainProductId = mainProductId;
	}

	@Override
	public final void request(Map<String, String> map)
	{
		if (PatchProxy.proxy(new Object[]{map},this,changeQuickRedirect,false,17950,new Class[]{Map.class},Void.TYPE).isSupported)
			return;
		map.put("c", "comment");
		map.put("a", "get-score-and-comment-info");
		map.put("productId", productId);
		map.put("mainProductId", mainProductId);
		super.request(map);
	}

	@Override
	public final void hanler(JSONObject json)
	{
		if (PatchProxy.proxy(new Object[]{json},this,changeQuickRedirect,false,17951,new Class[]{JSONObject.class},Void.TYPE).isSupported)
			return;
		super.hanler(json);
		JSONObject data = json.optJSONObject("data");
		if (data != null && !JSONObject.NULL.equals(data))
		{
			JSONObject summary = data.optJSONObject("summary");
			if (summary != null && !JSONObject.NULL.equals(summary))
			{
				totalCommentNum = summary.optInt("total_comment_num");
				// org.json's optDouble yields NaN when the key is missing, so averageScore becomes
				// NaN if the summary lacks it.
				averageScore = summary.optDouble("average_score_eliminate_default");
			}

			JSONObject commentInfo = data.optJSONObject("user_comment_info");
			if (commentInfo != null && !JSONObject.NULL.equals(commentInfo))
			{
				productScore = new ProductScore();
				productScore.product_id = commentInfo.optString("product_id");
				productScore.comment_id = commentInfo.optString("comment_id");
				productScore.score = commentInfo.optDouble("score");
				productScore.content = commentInfo.optString("content");
				productScore.create_date = commentInfo.optString("creation_date");
			}
			
			JSONObject longCommentInfo = data.optJSONObject("user_long_comment_info");
			if (longCommentInfo != null && !JSONObject.NULL.equals(longCommentInfo))
			{
				// With no short comment, the object is created here and product_id comes from the
				// long comment instead.
				if(productScore == null) {
					productScore = new ProductScore();
					productScore.product_id = longCommentInfo.optString("product_id");
				}
				productScore.long_comment_id = longCommentInfo.optString("comment_id");
				// The short comment's score wins; the long comment's score is used only while
				// score is still 0, so a short score of 4 and a long score of 5 keeps 4.
				if(productScore.score == 0d) {
					productScore.score = longCommentInfo.optDouble("score");
				}
				productScore.long_content = longCommentInfo.optString("comment_content");
				productScore.long_create_date = longCommentInfo.optString("creation_date");
				productScore.long_title = longCommentInfo.optString("title");
				productScore.isPublish = longCommentInfo.optInt("is_publish");
				productScore.isRevealKey = longCommentInfo.optInt("is_reveal_key");
			}
			// Copies the summary count into whichever ProductScore was built; the count is 0
			// unless a summary set it.
			if(productScore != null)
				productScore.total_comment_num = totalCommentNum;
		}

		// point_rule and b_score_word come from the top level of the reply, not from data, and
		// optString gives "" when either is absent.
		pointRule = json.optString("point_rule");

		bScoreWord = json.optString("b_score_word");
		
		// 发现相关
		JSONObject faxian = json.optJSONObject("faxian_feed");
		if(faxian != null && !JSONObject.NULL.equals(faxian)){
			faxianDesc = faxian.optString("desc");
			faxianUrl = faxian.optString("url");
		}
	}
	
	public String faxianDesc,faxianUrl;
}
