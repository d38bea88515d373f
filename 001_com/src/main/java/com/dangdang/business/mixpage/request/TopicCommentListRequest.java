/*
 * Loads one page of comments for a topic and turns them into CommentComponent items for display.
 * request asks for up to five hot comments only on page 1, always sends topic_type_id "1", and
 * passes the page number. hanler parses hot comments first and regular comments second into the
 * same commentList, then reads the paging info. hotCommentCount tells callers how many leading
 * entries are hot. Each item is tagged with type 5, the topic id as headline and the page source
 * as extra.
 */
package com.dangdang.business.mixpage.request;

import android.content.Context;

import com.dangdang.business.mixpage.component.CommentComponent;
import com.dangdang.business.mixpage.component.PageInfo2;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Desc : 话题详情评论列表接口
 */
public final class TopicCommentListRequest extends ApiRequest {

    private int page;
    private String topicId;
    private String pageSource;

    private List<CommentComponent> commentList;
    private PageInfo2 pageInfo;
    /**
     * Holds the length of the hotCommentList array; it stays 0 when that array is absent, which on
     * later pages also follows from requesting 0 hot comments.
     */
    private int hotCommentCount;

    public TopicCommentListRequest(Context context, String topicId, int page, String pageSource) {
        super(context);
        this.topicId = topicId;
        this.page = page;
        this.pageSource = pageSource;
    }

    @Override
    public final void request(Map<String, String> params) {
        if (PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 1266, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        super.request(params);
        params.put("a", "topic-comment-list");
        params.put("c", "feedlist");
        params.put("topic_id", topicId);
        params.put("topic_type_id", "1");
        // Page 1 asks for 5 hot comments and any other page asks for 0, so hot comments appear
        // only at the head of the first page.
        params.put("hot_commentlist_num", page == 1 ? "5" : "0");
        params.put("hasReplyList", "1");
        // The int page is turned into its decimal string, e.g. 3 becomes "3".
        params.put("page", page + "");
    }

    @Override
    public final void hanler(JSONObject response) {
        if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 1267, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        super.hanler(response);
        JSONObject dataObject = response.optJSONObject("data");
        if (dataObject != null) {
            // Hot comments must be parsed first so they sit at the start of commentList, where
            // hotCommentCount marks their span. For example, on page 1 with 3 hot and 10 regular
            // comments, the list holds 13 items and indices 0 to 2 are hot.
            parseHotCommentList(dataObject);
            parseCommentList(dataObject);
            parsePageInfo(dataObject);
        }
    }

    private void parsePageInfo(JSONObject dataObject) {
        if (PatchProxy.proxy(new Object[]{dataObject}, this, changeQuickRedirect, false, 1268, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        JSONObject pageInfoObject = dataObject.optJSONObject("pageInfo");
        if (pageInfoObject != null) {
            // pageInfo stays null when the response has no pageInfo object.
            pageInfo = new PageInfo2();
            pageInfo.parseJson(pageInfoObject);
        }
    }

    private void parseCommentList(JSONObject dataObject) {
        if (PatchProxy.proxy(new Object[]{dataObject}, this, changeQuickRedirect, false, 1269, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        JSONArray mComList = dataObject.optJSONArray("commentList");
        if (mComList != null) {
            // The list may already hold the hot comments, so it is only created here when
            // parseHotCommentList found no hotCommentList array.
            if (commentList == null) {
                commentList = new ArrayList<>();
            }
            for (int i = 0; i < mComList.length(); i++) {
                JSONObject tempComList = mComList.optJSONObject(i);
                CommentComponent commentComponent = new CommentComponent();
                commentComponent.parseJson(tempComList);
                commentComponent.setExtra(pageSource);
                commentComponent.setType(5);
                commentComponent.setHeadline(topicId);
                // Only the first regular comment on page 1 is pinned. In the 3-hot, 10-regular
                // example, that is list index 3, because i counts within this array rather than
                // the whole list.
                commentComponent.setPinned(i == 0 && page == 1);
                commentList.add(commentComponent);
            }
        }
    }

    private void parseHotCommentList(JSONObject dataObject) {
        if (PatchProxy.proxy(new Object[]{dataObject}, this, changeQuickRedirect, false, 1270, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        JSONArray mComList = dataObject.optJSONArray("hotCommentList");
        if (mComList != null) {
            // The count is taken from the array length before the loop, so it matches the number
            // of items this method appends.
            hotCommentCount = mComList.length();
            if (commentList == null) {
                commentList = new ArrayList<>();
            }
            for (int i = 0; i < mComList.length(); i++) {
                JSONObject tempComList = mComList.optJSONObject(i);
                CommentComponent commentComponent = new CommentComponent();
                commentComponent.parseJson(tempComList);
                commentComponent.setType(5);
                commentComponent.setExtra(pageSource);
                commentComponent.setHeadline(topicId);
                // Only the first hot comment on page 1 is expanded; hot comments are never marked
                // as pinned.
                commentComponent.setExpanded(i == 0 && page == 1);
                commentList.add(commentComponent);
            }
        }
    }

    public final List<CommentComponent> getCommentList() {
        // Returns null if the response had neither commentList nor hotCommentList, and an empty
        // list if those arrays were present but empty.
        return commentList;
    }

    public final PageInfo2 getPageInfo() {
        return pageInfo;
    }

    public final int getHotCommentCount() {
        return hotCommentCount;
    }

    @Override
    public final String getGatewayUrl(Map<String, String> params) {
        return "/community7/feedlist/topic-comment-list?";
    }

    public static ChangeQuickRedirect changeQuickRedirect;
}
