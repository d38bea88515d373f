/*
 * Parses a comment preview floor. fromJson reads the more-comments text and link, the user icon
 * and article_id, then builds one CommentItem per commentList entry with its author name, reply
 * name and content. parser casts its argument to JSONObject first.
 */
package com.dangdang.discovery.biz.richdiscovery.article2;

import com.dangdang.core.utils.CommonUtils;
import com.dangdang.utils.ResultParser;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class CommentFloor extends FloorBase implements ResultParser, Serializable {
	public static ChangeQuickRedirect changeQuickRedirect;
	public String articleId;
	public List<CommentItem> comments;
	public String moreJumpUrl;
	public String moreText;
	public String userIcon;

	@Override
	public void parser(Object obj) {
		fromJson((JSONObject) obj);
	}

	public final void fromJson(JSONObject jSONObject) {
		if (!PatchProxy.proxy(new Object[]{jSONObject}, this, changeQuickRedirect, false, 27968, new Class[]{JSONObject.class}, Void.TYPE).isSupported && !CommonUtils.isNullJson(jSONObject)) {
			this.moreText = jSONObject.optString("moreComment");
			this.moreJumpUrl = jSONObject.optString("moreCommentJump");
			this.userIcon = jSONObject.optString("userIcon");
			// The article id uses the snake_case key article_id, unlike the camelCase keys around
			// it.
			this.articleId = jSONObject.optString("article_id");
			JSONArray optJSONArray = jSONObject.optJSONArray("commentList");
			if (!CommonUtils.isEmptyJsonArray(optJSONArray)) {
				// comments stays null for a missing or empty commentList. Entries keep array
				// order, and missing keys inside an entry become empty strings.
				this.comments = new ArrayList();
				for (int i = 0; i < optJSONArray.length(); i++) {
					CommentItem commentItem = new CommentItem();
					JSONObject optJSONObject = optJSONArray.optJSONObject(i);
					commentItem.authorName = optJSONObject.optString("authorName");
					commentItem.replyName = optJSONObject.optString("replyName");
					commentItem.content = optJSONObject.optString("content");
					this.comments.add(commentItem);
				}
			}
		}
	}
}
