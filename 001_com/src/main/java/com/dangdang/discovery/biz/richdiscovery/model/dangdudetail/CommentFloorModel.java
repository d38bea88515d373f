/*
 * Builds the comment floor of an article from JSON. It reads top-level strings for the article id,
 * the user icon and the more-comments text and link, and a CertifiedInfoModel parsed from the same
 * object. It then builds a list of CommentModel entries from the commentList array, and each entry
 * gets its own CertifiedInfoModel parsed from that entry's object.
 */
package com.dangdang.discovery.biz.richdiscovery.model.dangdudetail;

import com.dangdang.business.model.CertifiedInfoModel;
import com.dangdang.business.model.CommentModel;
import com.dangdang.utils.StringUtils;
import com.dangdang.utils.ResponseParser;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class CommentFloorModel extends RichBaseDangDuFloorModel implements ResponseParser<JSONObject>, Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String article_id;        //文章ID
    public String userIcon;            //评论用户头像
    public String moreComment;        //更多评论
    public String moreCommentJump;    //更多评论跳转
    public CertifiedInfoModel certifiedModel;
    public List<CommentModel> commentModels;

    @Override
    public void parser(JSONObject o) {
        if (PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 32585, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        if (!StringUtils.isEmpty(o)) {
            moreComment = o.optString("moreComment");
            moreCommentJump = o.optString("moreCommentJump");
            userIcon = o.optString("userIcon");
            article_id = o.optString("article_id");
            // The certification model is handed the whole floor object rather than a nested one.
            certifiedModel = new CertifiedInfoModel();
            certifiedModel.parser(o);
            JSONArray commentArray = o.optJSONArray("commentList");
            // When commentList is absent or reported empty, commentModels stays null rather than
            // becoming an empty list, so readers must check for null.
            if (!StringUtils.isEmpty(commentArray)) {
                commentModels = new ArrayList<>();
                for (int i = 0; i < commentArray.length(); i++) {
                    CommentModel model = new CommentModel();
                    // Entries are added in array order, so index i of commentModels matches index
                    // i of commentList.
                    JSONObject object = commentArray.optJSONObject(i);
                    model.authorName = object.optString("authorName");
                    model.replyName = object.optString("replyName");
                    model.content = object.optString("content");
                    model.certifiedModel = new CertifiedInfoModel();
                    model.certifiedModel.parser(object);
                    commentModels.add(model);
                }
            }
        }
    }
}
