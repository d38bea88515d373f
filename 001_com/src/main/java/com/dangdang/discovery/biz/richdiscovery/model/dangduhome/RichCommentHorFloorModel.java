/*
 * Holds one comment floor read from JSON: book title and image, comment title, commenter name and
 * avatar, topic name and link, floor id and type, tracking string, jump link, aspect ratio and an
 * official-user flag. parser copies each key straight into a public field with no checks.
 */
package com.dangdang.discovery.biz.richdiscovery.model.dangduhome;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONObject;

public class RichCommentHorFloorModel extends RichBaseFloorModel {
	public static ChangeQuickRedirect changeQuickRedirect;
	public String bookName; // 推荐书籍标题
	public String commentHeadPic; // 评论者头像
	public String floorId;
	public String imageUrl; // 书籍图片url
	public String jumpUrl;
	public String title; // 评论标题
	public String commenterName; // 评论者昵称
	public String floorType;
	public String pointInfo;
	public String topicName; // 话题名字
	public String topicJumpUrl; // 话题跳转Url
	public String aspectRatio; // 组件的宽高比
	public boolean isOfficialCommentator; // 是否是官方用户
	/**
	 * parser never sets this flag, so it stays false unless assigned elsewhere.
	 */
	public boolean isFirst;
	public void parser(JSONObject jo) {
		// When PatchProxy reports the call as supported through changeQuickRedirect, all the
		// copying below is skipped.
		if (PatchProxy.proxy(new Object[] { jo }, this,
				changeQuickRedirect, false, 32615,
				new Class[] { JSONObject.class }, Void.TYPE).isSupported) {
			return;
		}
		// optString gives an empty string for a missing key, so absent values become "" rather
		// than null.
		imageUrl = jo.optString("imageUrl");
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
		aspectRatio = jo.optString("aspectRatio");
		isOfficialCommentator=jo.optBoolean("isofficialCommentator");
	}
}
