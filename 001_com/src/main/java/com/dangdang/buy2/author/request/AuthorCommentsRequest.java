/*
 * Fetches one page of an author's comments and turns the response into a single list of
 * AuthorComment items. request sends the author, page index and size, and asks for hot comments
 * only on page "1". hanler then parses pageInfo first, hot comments second and the regular list
 * last, so hot comments lead the list and the pagination is known when the regular list marks its
 * last item. hotCount records how many leading entries came from the hot list, and the getters
 * read the results after handling.
 */
package com.dangdang.buy2.author.request;

import android.content.Context;

import com.dangdang.buy2.author.floor.AuthorComment;
import com.dangdang.buy2.author.floor.AuthorPagination;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class AuthorCommentsRequest extends ApiRequest2 {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Combined list with hot comments first, then regular ones; null until a response carries
     * either array.
     */
    private List<AuthorComment> comments;

    private String authorId;
    private String pageIndex;
    private String pageSize;
    /**
     * Number of hot comments at the front of comments; stays 0 when the response has no
     * hotCommentList.
     */
    private int hotCount;

    private AuthorPagination pageInfo;

    public AuthorCommentsRequest(Context paramContext, String authorId, String pageIndex,
                                 String pageSize) {
        super(paramContext);
        this.authorId = authorId;
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;
    }

    @Override
    public void request(Map<String, String> paramMap) {
        if (PatchProxy.proxy(new Object[]{paramMap}, this, changeQuickRedirect, false, 7999, new Class[]{Map.class},
                void.class).isSupported) {
            return;
        }
        super.request(paramMap);
        paramMap.put("authorId", this.authorId);
        paramMap.put("pageIndex", this.pageIndex);
        paramMap.put("pageSize", this.pageSize);
        // needHot is "1" only for the first page, so page "2" or later sends needHot "0";
        // pageIndex must be non-null here or equals would throw.
        if (this.pageIndex.equals("1")) {
            paramMap.put("needHot", "1");
            return;
        }
        paramMap.put("needHot", "0");
    }

    @Override
    public void hanler(JSONObject paramJSONObject) {
        if (PatchProxy.proxy(new Object[]{paramJSONObject}, this, changeQuickRedirect, false, 8000, new Class[]
                {JSONObject.class}, void.class).isSupported) {
            return;
        }
        super.hanler(paramJSONObject);
        paramJSONObject = paramJSONObject.optJSONObject("data");
        if (paramJSONObject != null) {
            // Order matters: parseCommentList reads pageInfo for its last-page check, and
            // parseHotCommentsInfo creates the fresh list that the regular comments are then
            // appended to.
            parsePageInfo(paramJSONObject);
            parseHotCommentsInfo(paramJSONObject);
            parseCommentList(paramJSONObject);
        }
    }

    private void parseHotCommentsInfo(JSONObject paramJSONObject) {
        if (PatchProxy.proxy(new Object[]{paramJSONObject}, this, changeQuickRedirect, false, 8001, new Class[]
                {JSONObject.class}, void.class).isSupported) {
            return;
        }
        JSONArray hotArray = paramJSONObject.optJSONArray("hotCommentList");
        if (hotArray == null) {
            return;
        }
        // A present but empty hot array still sets hotCount to 0 and creates an empty list.
        this.hotCount = hotArray.length();
        this.comments = new ArrayList();
        int i = 0;
        while (i < hotArray.length()) {
            AuthorComment localAuthorComment = new AuthorComment();
            localAuthorComment.parseJson(hotArray.optJSONObject(i));
            localAuthorComment.setCommentTag(this.authorId);
            localAuthorComment.setFloorCode(6);
            // Only the first hot comment on page "1" gets this flag set to true; every other hot
            // comment gets false.
            localAuthorComment.setPraisedFlag(i == 0 && this.pageIndex.equals("1"));
            // The list was just created, so its size is 0 when i is 0; this marks only the first
            // hot comment of page "1".
            if ((this.comments.size() == 0) && (this.pageIndex.equals("1")) && (i == 0)) {
                localAuthorComment.markReplied();
            }
            this.comments.add(localAuthorComment);
            i += 1;
        }
    }

    private void parseCommentList(JSONObject paramJSONObject) {
        if (PatchProxy.proxy(new Object[]{paramJSONObject}, this, changeQuickRedirect, false, 8002, new Class[]
                {JSONObject.class}, void.class).isSupported) {
            return;
        }
        JSONArray commentArray = paramJSONObject.optJSONArray("commentList");
        if (commentArray == null) {
            return;
        }
        // Reuses the list from the hot pass so regular comments are appended after the hot ones.
        if (this.comments == null) {
            this.comments = new ArrayList();
        }
        int i = 0;
        while (i < commentArray.length()) {
            AuthorComment localAuthorComment = new AuthorComment();
            localAuthorComment.parseJson(commentArray.optJSONObject(i));
            localAuthorComment.setCommentTag(this.authorId);
            localAuthorComment.setFloorCode(6);
            localAuthorComment.setPraisingFlag(i == 0 && this.pageIndex.equals("1"));
            // Fires only when no hot comments were added: with two hot comments on page "1", size
            // is 2 at i == 0 and nothing here is marked.
            if ((this.comments.size() == 0) && (this.pageIndex.equals("1")) && (i == 0)) {
                localAuthorComment.markReplied();
            }
            // The final item of the array is marked only when pageInfo says this is the last page;
            // if pageInfo was absent, nothing is marked.
            if ((this.pageInfo != null) && (this.pageInfo.getLastPageFlag().equals("1")) && (i == commentArray.length() - 1)) {
                localAuthorComment.markCollapsed();
            }
            this.comments.add(localAuthorComment);
            i += 1;
        }
    }

    private void parsePageInfo(JSONObject paramJSONObject) {
        if (PatchProxy.proxy(new Object[]{paramJSONObject}, this, changeQuickRedirect, false, 8003, new Class[]
                {JSONObject.class}, void.class).isSupported) {
            return;
        }
        paramJSONObject = paramJSONObject.optJSONObject("pageInfo");
        if (paramJSONObject != null) {
            // pageInfo stays null when the response has no pageInfo object, which turns off the
            // last-item marking in parseCommentList.
            this.pageInfo = new AuthorPagination();
            this.pageInfo.parseJson(paramJSONObject);
        }
    }

    public final List<AuthorComment> getComments() {
        return this.comments;
    }

    public final AuthorPagination getPageInfo() {
        return this.pageInfo;
    }

    public final int getHotCount() {
        return this.hotCount;
    }

    @Override
    public String getGatewayUrl(Map<String, String> paramMap) {
        return "/jcomment/author/comments?";
    }
}
