/*
 * Loads one page of book comments as display cards. request adds the action keys, an optional
 * first comment ID and any caller-supplied extra parameters. hanler reads data.pageInfo into a
 * FeedPage, data.combineEnter into a CombineCard and data.commentList into cards built by
 * FloorParser2.parseFloor. Callers then read getPageInfo and getCommentList, either of which stays
 * null when its part of the response is absent.
 */
package com.dangdang.discovery.biz.richdiscovery.request;

import android.content.Context;
import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import com.dangdang.core.utils.CommonUtils;
import com.dangdang.discovery.biz.richdiscovery.adapter2.FloorParser2;
import com.dangdang.discovery.biz.richdiscovery.card.BaseCard;
import com.dangdang.discovery.biz.richdiscovery.card.CombineCard;
import com.dangdang.discovery.biz.richdiscovery.card.FeedPage;
import com.dangdang.request.ApiRequest;

/**
 * 功能：获取书评列表
 */
public final class BookCommentListRequest extends ApiRequest {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 首条评论ID
     */
    private String firstCommentId;
    /**
     * Copied into the map last, so any key it holds overrides the ones set before it, including a,
     * c and first_commentid.
     */
    private Map<String, String> extraParams;

    /**
     * 当期页面信息
     */
    private FeedPage pageInfo;

    /**
     * 内容对象数组
     */
    private List<BaseCard> commentList;

    /**
     * 组合入口对象
     */
    private CombineCard combineEnter;

    public BookCommentListRequest(Context context, Map<String, String> extraParams, String firstCommentId) {
        super(context);
        this.extraParams = extraParams;
        this.firstCommentId = firstCommentId;
    }

    @Override
    public void request(Map<String, String> entityMap) {
        if (PatchProxy.proxy(new Object[]{entityMap}, (Object) this, changeQuickRedirect, false, 28064, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        super.request(entityMap);
        entityMap.put("a", "comment_list");
        entityMap.put("c", "faxian");
        // first_commentid is sent only when firstCommentId is neither null nor "".
        if (!TextUtils.isEmpty(this.firstCommentId)) {
            entityMap.put("first_commentid", this.firstCommentId);
        }
        if (this.extraParams != null) {
            entityMap.putAll(this.extraParams);
        }
    }

    @Override
    public void hanler(JSONObject jsonObject) {
        if (PatchProxy.proxy(new Object[]{jsonObject}, (Object) this, changeQuickRedirect, false, 28065, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        // hanler does not call super.hanler; it reads data straight from the given object.
        JSONObject data = jsonObject.optJSONObject("data");
        if (!CommonUtils.isNullJson(data)) {
            JSONObject pageInfoJson = data.optJSONObject("pageInfo");
            if (!CommonUtils.isNullJson(pageInfoJson)) {
                pageInfo = new FeedPage();
                pageInfo.fromJson(pageInfoJson);
            }

            JSONObject combineJson = data.optJSONObject("combineEnter");
            if (!CommonUtils.isNullJson(combineJson)) {
                combineEnter = new CombineCard();
                combineEnter.fromJson(combineJson);

                // The combine card is put at the head of the list only on page "1", which relies
                // on pageInfo being parsed by the block above, so these two blocks must keep their
                // order. On other pages combineEnter is parsed but not added.
                if (pageInfo != null && pageInfo.pageIndex.equals("1")) {
                    commentList = new ArrayList<BaseCard>();
                    commentList.add(combineEnter);
                }
            }

            JSONArray contentArr = data.optJSONArray("commentList");
            if (!CommonUtils.isEmptyJsonArray(contentArr)) {
                int length = contentArr.length();

                // Reuses the list that may already hold the combine card, so on page 1 the order
                // is combine card, then comments. Cards that parseFloor returns as null are
                // dropped.
                if (commentList == null)
                    commentList = new ArrayList<BaseCard>();

                BaseCard floor;
                for (int i = 0; i < length; i++) {
                    floor = FloorParser2.parseFloor(contentArr.optJSONObject(i), mContext);
                    if (floor != null)
                        commentList.add(floor);
                }
            }
        }
    }

    public FeedPage getPageInfo() {
        return pageInfo;
    }

    public List<BaseCard> getCommentList() {
        return commentList;
    }

    /**
     * Fixed path ending in '?'; entityMap is not read, so every call uses the same path.
     */
    @Override
    public String getGatewayUrl(Map<String, String> entityMap) {
        return "/jcomment/faxian/book-comment-list?";
    }

    @Override
    public String getMockUrl() {
        return "/faxian/comment_list";
    }
}
