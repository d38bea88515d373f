/*
 * Loads one page of long comments for a product via comment/long-comment-list and turns each
 * review_list entry into a ProductComment marked as long. Display names are shortened or masked
 * according to is_anonymous before they are stored. Every comment gets the main product id from
 * the summary rather than from its own row. Parsed comments are appended to a list kept for the
 * life of the request and read through getComments, and longCommentCount comes from the same
 * summary.
 */
package com.dangdang.buy2.product.comment;

import android.content.Context;
import android.text.TextUtils;

import com.dangdang.core.utils.CommonUtils;
import com.dangdang.core.utils.NumberParser;
import com.dangdang.model.ProductComment;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 评论列表
 */
public class CommentListRequest extends ApiRequest
{
	public static ChangeQuickRedirect changeQuickRedirect;

	/**
	 * Created once and only appended to by hanler, so handling a second reply on the same instance
	 * adds to the earlier comments.
	 */
	private List<ProductComment> comments = new ArrayList<>();

	public int longCommentCount;

	protected String productId;

	protected String mainProductId;

	protected String productMedium;

	/**
	 * Sent as sortType; defaults to "1" and has no setter here, though subclasses can change it.
	 */
	protected String sortType = "1";

	/**
	 * Sent as pageSize; stays "15" unless setPageSize changes it before request.
	 */
	protected String pageSize = "15";

	protected String page;
	/**
	 * @param productId 商品id
	 * @param mainProductId 主商品id
	 * @param productMedium 商品类型
	 * @param page 页码
	 */
	public CommentListRequest(Context context, String productId, String mainProductId,
			String productMedium, String page)
	{
		super(context);
		this.productId = productId;
		this.mainProductId = mainProductId;
		this.productMedium = productMedium;
		this.page = page;
	}

	public final void setPageSize(String pageSize)
	{
		this.pageSize = pageSize;
	}
	
	@Override
	public void request(Map<String, String> map)
	{
		if (PatchProxy.proxy(new Object[]{map},this,changeQuickRedirect,false,17948,new Class[]{Map.class},Void.TYPE).isSupported)
			return;
		super.request(map);
		map.put("c", "comment");
		map.put("a", "long-comment-list");
		map.put("productId", productId);
		map.put("mainProductId", mainProductId);
		map.put("productMedium", productMedium);
		map.put("sortType", sortType);
		map.put("page", page);
		map.put("pageSize", pageSize);
		// The image size flag depends on screen width: 1440 gives "b", while 1200 or less, such as
		// 1080, gives "s".
		if (CommonUtils.getScreenWidth(mContext) > 1200)
		{
			map.put("custSize", "b");
		}
		else
		{
			map.put("custSize", "s");
		}
	}
	
	@Override
	public void hanler(JSONObject json)
	{
		if (PatchProxy.proxy(new Object[]{json},this,changeQuickRedirect,false,17949,new Class[]{JSONObject.class},Void.TYPE).isSupported)
			return;
		super.hanler(json);
		JSONArray array = json.optJSONArray("review_list");
		JSONObject summary = json.optJSONObject("summary");
		// Stays "" when summary is missing, so the comments then carry an empty main_product_id.
		String mainProductId = "";
		if (!JSONObject.NULL.equals(summary))
		{
			mainProductId = summary.optString("main_product_id");
		}
		if (!JSONObject.NULL.equals(array))
		{
			int length = array.length();
			for (int i = 0; i < length; i++)
			{
				ProductComment comment = new ProductComment();
				JSONObject object = array.optJSONObject(i);
				// Entries that are not objects are skipped, so the list can end up shorter than
				// review_list.
				if (JSONObject.NULL.equals(object))
					continue;
				comment.cust_id = object.optString("cust_id");
				comment.comment_id = object.optString("comment_id");
				comment.product_id = object.optString("product_id");
				comment.main_product_id = mainProductId;
				comment.cust_logo = object.optString("cust_logo");
				comment.is_bought = object.optInt("is_bought", 0) == 1;
				comment.user_helpful_status = object.optInt("user_helpful_status", 0) == 1;
				comment.user_useless_status = object.optInt("user_useless_status", 0) == 1;
				comment.total_helpful_num = object.optInt("total_helpful_num", 0);
				comment.total_useless_num = object.optInt("total_useless_num", 0);
				comment.is_anonymous = object.optString("is_anonymous");
				String name = object.optString("cust_name");
				if(!TextUtils.isEmpty(name)) {
					// Anonymous names are masked: "abcdef" becomes "a***e（匿名）" from characters 0
					// and 4, "abcd" becomes "a***（匿名）", and "ab" becomes "**（匿名）" with one star
					// per character.
					if("1".equals(comment.is_anonymous)) {
						if(name.length() > 4) {
							name = name.substring(0, 1) + "***" + name.substring(4, 5) + "（匿名）";
						}
						else if(name.length() == 4) {
							name = name.substring(0, 1) + "***（匿名）";
						}
						else if(name.length() < 4) {
							String temp = "";
							for (int j = 0; j < name.length(); j++)
							{
								temp += "*";
							}
							name = temp + "（匿名）";
						}
					}
					else {
						// Non-anonymous names keep at most five characters, so "abcdefg" is cut to
						// "abcde".
						if(name.length() > 4) {
							name = name.substring(0, 5);
						}
					}
				}
				else {
					// An empty name falls back to a fixed label chosen by is_anonymous.
					if("1".equals(comment.is_anonymous)) {
						name = "匿名用户";
					}
					else {
						name = "无昵称用户";
					}
				}
				comment.cust_name = name;
				comment.score = object.optString("score");
				JSONObject stars = object.optJSONObject("stars");
				// comment.stars is left unset when the reply has no stars object.
				if (!JSONObject.NULL.equals(stars))
				{
					ProductComment.StarsBean starsBean = new ProductComment.StarsBean();
					starsBean.full_star = stars.optInt("full_star");
					starsBean.has_half_star = stars.optBoolean("has_half_star");
					comment.stars = starsBean;
				}
				comment.creation_date = object.optString("creation_date");
				comment.content = object.optString("content");
				comment.is_top = object.optString("is_top");
				comment.is_wonderful = object.optString("is_wonderful");
				comment.order_id = object.optString("order_id");
				comment.shop_id = object.optString("shop_id");
				comment.total_reply_num = object.optInt("total_reply_num", 0);
				comment.cust_identity = object.optInt("cust_identity", 0);
				comment.customer_identity_url = object.optString("customer_identity_url");
				comment.category_path = object.optString("category_path");
				// The shop reply shown with a comment is taken from first_reply_content.
				comment.shop_reply_content = object.optString("first_reply_content");
				comment.cust_desc = object.optString("cust_desc");
				comment.title = object.optString("title");
				comment.isLong = true;
				comments.add(comment);
			}
		}
		// Without a summary, longCommentCount keeps its previous value, which is 0 on a fresh
		// instance.
		if (JSONObject.NULL.equals(summary)) return;
		// NumberParser is given 0 as the fallback value.
		longCommentCount = NumberParser.toInt(summary.optString("long_comment_count"), 0);
	}
	
	public final List<ProductComment> getComments()
	{
		return comments;
	}

	
}
