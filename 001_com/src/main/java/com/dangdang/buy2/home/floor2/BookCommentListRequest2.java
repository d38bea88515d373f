/*
 * Fetches one page of book comments for a comment id and parses the reply into comment models, a
 * paging block and a point-info string. Callers set the comment id and page before the request
 * runs. request adds the paging and id parameters on top of the base ones, and hanler fills the
 * fields that the getters then return. Both overridden methods first ask the Robust PatchProxy
 * hook, and when a patch reports the call as supported, the whole original body is skipped.
 */
package com.dangdang.buy2.home.floor2;

import android.content.Context;

import com.dangdang.buy2.home.pit.BookComment;
import com.dangdang.buy2.home.pit.JsonModel;
import com.dangdang.buy2.home.pit.PageInfo2;
import com.dangdang.utils.StringUtils;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class BookCommentListRequest2 extends ApiRequest2 {
    public static ChangeQuickRedirect patchRedirect;
    private String commentId;
    /**
     * This class only appends to this list and never clears it. Parsing a second page on the same
     * instance therefore keeps the first page's comments ahead of the new ones.
     */
    private final ArrayList<JsonModel> comments = new ArrayList<>();
    private String pointInfo;
    private final PageInfo2 pageInfo = new PageInfo2();
    /**
     * There is no setter for this, so every request from this class sends page_size=10.
     */
    private int pageSize = 10;
    private int page = 1;

    public BookCommentListRequest2(Context context) {
        super(context);
        Map<String, String> headers = new HashMap();
        headers.put("udid", StringUtils.getUdid(context));
        headers.put("root-token", StringUtils.getRootToken(context));
        addHeaders(headers);
    }

    public final void setCommentId(String str) {
        this.commentId = str;
    }

    public final void setPage(int i) {
        this.page = i;
    }

    @Override // com.dangdang.request.ApiRequest2
    public void request(Map<String, String> map) {
        if (!PatchProxy.proxy(new Object[]{map}, this, patchRedirect, false, 14381, new Class[]{Map.class}, Void.TYPE).isSupported) {
            // The base parameters go in first, so these later puts replace any base entry with the
            // same key.
            super.request(map);
            map.put("page_size", String.valueOf(this.pageSize));
            map.put("page", String.valueOf(this.page));
            map.put("commentId", this.commentId);
        }
    }

    @Override // com.dangdang.request.ApiRequest2
    public String getGatewayUrl(Map<String, String> map) {
        return "/jcomment/faxian/book-comment-no-topic-list?";
    }

    @Override // com.dangdang.request.ApiRequest2
    public void hanler(JSONObject json) {
        if (!PatchProxy.proxy(new Object[]{json}, this, patchRedirect, false, 14382, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            super.hanler(json);
            if (json != null) {
                // Each level is read with opt calls. A missing data, pageInfo or commentList
                // leaves the matching field unchanged instead of throwing, and pointInfo becomes
                // the empty string when absent.
                JSONObject data = json.optJSONObject("data");
                if (data != null) {
                    JSONObject pageJson = data.optJSONObject("pageInfo");
                    this.pointInfo = data.optString("pointInfo");
                    if (pageJson != null) {
                        this.pageInfo.parseFields(pageJson);
                    }
                    JSONArray commentList = data.optJSONArray("commentList");
                    if (commentList != null) {
                        int length = commentList.length();
                        for (int i = 0; i < length; i++) {
                            // Entries are not filtered. optJSONObject gives null for a non-object
                            // entry, and that value is still passed to parseJson and the comment
                            // is added, so the list grows by exactly the array length.
                            JSONObject commentJson = commentList.optJSONObject(i);
                            BookComment bookComment = new BookComment();
                            bookComment.parseJson(commentJson);
                            this.comments.add(bookComment);
                        }
                    }
                }
            }
        }
    }

    /**
     * The getters hand out the live objects held by this request, so later parsing changes what
     * callers already hold.
     */
    public final ArrayList<JsonModel> getComments() {
        return this.comments;
    }

    public final PageInfo2 getPageInfo() {
        return this.pageInfo;
    }

    public final String getPointInfo() {
        return this.pointInfo;
    }
}
