/*
 * Holds one comment floor with counters, ids, topic, book, image list and optional share data, all
 * filled from a JSON object by parser. Scalar keys are copied straight into public fields, the
 * nested shareInfo object becomes a ShareModel and the imageList array becomes a list of strings.
 * Both nested values are built only when present, so on a fresh instance whose JSON lacks them
 * they stay null.
 */
package com.dangdang.discovery.biz.richdiscovery.model.dangduhome;

import com.dangdang.utils.ResponseParser;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class RichCommentVerticalFloorModel extends RichBaseFloorModel implements ResponseParser<JSONObject> {
	public static ChangeQuickRedirect changeQuickRedirect;

	public int likeCount; // 点赞数
	public boolean isLike; // 是否点赞
	public int shareCount; // 分享次数
	public int commentCount; // 评论数
	public String commentId; // 评论ID
	public String productId; // 书籍productId
	public String mainProductId; // 书籍mainProductId
	public String title; // 推荐文字
	public String commentType; // 书籍评论类别
	public String topic; // 话题
	public String topicIconUrl; // 话题头像
	public String topicName; // 话题名字
	public String topicJumpUrl; // 跳话题页面跳转url
	public String bookName; // 书名
	public String clockTotal; // 打卡人数
	public String bookMainLinkUrl; // 书籍详页原链接
	public String floorId; // 楼层id
	public String floorType; // 楼层类型
	public String commentHeadPic; // 评论者头像
	public String jumpUrl; // 跳转地址
	public String aspectRatio; // 组件的宽高比
	public String pointInfo; // 埋点信息

	public String commenterName; // 评论者昵称

	public List<String> imageList; // 图片组

	public ShareModel shareModel;

	@Override
	public void parser(JSONObject jo) {
		// If PatchProxy reports the call as supported, the patched code replaces the whole parse
		// and none of these fields change.
		if (PatchProxy.proxy(new Object[] { jo }, this,
				changeQuickRedirect, false, 32616,
				new Class[] { JSONObject.class }, Void.TYPE).isSupported) {
			return;
		}
		// optInt and optBoolean give 0 and false for missing keys, so a likeCount of 0 can mean
		// either no likes or no key.
		likeCount = jo.optInt("likeCount");
		isLike = jo.optBoolean("isLike");
		commentCount = jo.optInt("commentCount",0);
		commentId = jo.optString("commentId");
		productId = jo.optString("productId");
		mainProductId = jo.optString("mainProductId");
		commentType = jo.optString("commentType");
		bookName = jo.optString("bookName");
		title = jo.optString("title");
		commenterName = jo.optString("commenterName");
		commentHeadPic = jo.optString("commentHeadPic");
		floorType = jo.optString("floorType");
		floorId = jo.optString("floorId");
		pointInfo = jo.optString("pointInfo");
		jumpUrl = jo.optString("jumpUrl");
		topicName = jo.optString("topicName");
		topicJumpUrl = jo.optString("topicJumpUrl");
		topic = jo.optString("topic");
		topicIconUrl = jo.optString("topicIconUrl");
		aspectRatio = jo.optString("aspectRatio");
		shareCount=jo.optInt("shareCount");
		clockTotal=jo.optString("clockTotal");
		bookMainLinkUrl=jo.optString("bookMainLinkUrl");

		// shareModel is assigned only here; a later parse without shareInfo leaves any earlier
		// ShareModel in place.
		JSONObject shareJo = jo.optJSONObject("shareInfo");
		if (shareJo != null) {
			shareModel = new ShareModel();
			shareModel.share_title = shareJo.optString("share_title");
			shareModel.share_content = shareJo.optString("share_content");
			shareModel.share_h5_url = shareJo.optString("share_h5_url");
			shareModel.share_h5_icon = shareJo.optString("share_h5_icon");
			shareModel.share_icon = shareJo.optString("share_icon");
		}

		JSONArray ja = jo.optJSONArray("imageList");
		// An empty array is treated like a missing one: imageList keeps its old value instead of
		// becoming an empty list. With two entries, indexes 0 and 1 are added in order.
		if (ja != null && ja.length() > 0) {
			imageList = new ArrayList<String>();
			for (int i = 0; i < ja.length(); i++) {
				imageList.add(ja.optString(i));
			}
		}

	}

	/**
	 * Plain holder for the five share strings; its field names match the shareInfo keys one to
	 * one.
	 */
	public static class ShareModel {
		public String share_title;
		public String share_content;
		public String share_h5_url;
		public String share_h5_icon;
		public String share_icon;
	}
}
