/*
 * Fetches one page of already-evaluated comments and turns the reply into a CommentListInfo of
 * CommentedInfo entries. The constructor fixes type, page and pageSize, and request adds them to
 * the query with the fixed c and a routing values before sending. hanler walks data.productList
 * and builds one CommentedInfo per JSON object, covering first and follow-up comment text, trait
 * sections and picture URLs. It appends each entry to commentListInfo.productList and then copies
 * paging data from data.pageInfo. Callers read the public commentListInfo once the reply is
 * handled.
 */
package com.dangdang.buy2.commentcentre.request;

import android.content.Context;
import android.text.TextUtils;

import com.dangdang.buy2.commentcentre.model.CommentListInfo;
import com.dangdang.buy2.commentcentre.model.CommentedInfo;
import com.dangdang.buy2.magicproduct.model.CommentTraitModel;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 评论已评价列表
 */
public final class EvaluatedCommentListRequest extends ApiRequest2 {

    public static ChangeQuickRedirect changeQuickRedirect;
    private int pageSize;
    /**
     * Created with the request and filled by hanler; it stays empty when the reply or its data
     * object is missing.
     */
    public CommentListInfo<CommentedInfo> commentListInfo = new CommentListInfo<>();
    private int type;
    private int page;


    public EvaluatedCommentListRequest(Context context, int type, int page, int pageSize) {
        super(context);
        this.type = type;
        this.page = page;
        this.pageSize = pageSize;
    }


    @Override
    public final void request(Map<String, String> params) {
        if (PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 11702, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }

        params.put("c", "evaluate-center");
        params.put("a", "evaluated");
        // The three constructor values are sent as decimal strings; for example, page 2 and
        // pageSize 10 become "2" and "10".
        params.put("type", String.valueOf(type));
        params.put("page", String.valueOf(page));
        params.put("pageSize", String.valueOf(pageSize));

        super.request(params);
    }

    @Override
    public final void hanler(JSONObject response) {
        if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 11703, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        // The parent handles the reply first; the parsing below runs whatever the reply's error
        // code is.
        super.hanler(response);


        if (isNullJSONObject(response)) {
            return;
        }

        JSONObject data = response.optJSONObject("data");
        if (!isNullJSONObject(data)) {

            JSONArray commentInfo = data.optJSONArray("productList");
            // When productList is absent or judged empty by isNullJSONArray, no entries are added,
            // but pageInfo is still read below.
            if (!isNullJSONArray(commentInfo)) {
                int length = commentInfo.length();
                JSONObject jsonObject;
                for (int i = 0; i < length; ++i) {
                    jsonObject = commentInfo.optJSONObject(i);
                    // Entries that are not usable objects are skipped without ending the loop, so
                    // the output can hold fewer items than the array.
                    if (isNullJSONObject(jsonObject)) {
                        continue;
                    }


                    CommentedInfo info = new CommentedInfo();
                    // optString and optInt fill absent keys with an empty string or 0, so a
                    // missing key leaves none of these fields null.
                    info.orderId = jsonObject.optString("orderId");
                    info.commentId = jsonObject.optString("commentId");
                    info.userIcon = jsonObject.optString("userIcon");
                    info.userName = jsonObject.optString("userName");
                    info.productId = jsonObject.optString("productId");
                    info.productPictureUrl = jsonObject.optString("productPictureUrl");
                    info.productName = jsonObject.optString("productName");
                    info.commentRating = jsonObject.optInt("commentRating");
                    info.commentTag = jsonObject.optString("commentTag");
                    info.firstComment = jsonObject.optString("firstComment");
                    JSONArray firstCommentTraitArray = jsonObject.optJSONArray("firstCommentTrait");
                    // The trait list is created only when the key holds an array; otherwise
                    // firstCommentTraitModels keeps whatever value CommentedInfo gives it.
                    if (firstCommentTraitArray != null) {
                        info.firstCommentTraitModels = new ArrayList<CommentTraitModel>();
                        int firstCommentTraitArrayLength = firstCommentTraitArray.length();
                        JSONObject traitObject;
                        for (int j = 0; j < firstCommentTraitArrayLength; j++) {
                            traitObject = firstCommentTraitArray.optJSONObject(j);
                            CommentTraitModel commentTraitModel = new CommentTraitModel();
                            commentTraitModel.title = traitObject.optString("title");
                            commentTraitModel.content = traitObject.optString("content");
                            // A trait is kept when it has a title or content; one with both empty,
                            // such as {"title":"","content":""}, adds nothing.
                            if (!TextUtils.isEmpty(commentTraitModel.title)
                                    || !TextUtils.isEmpty(commentTraitModel.content)) {
                                info.firstCommentTraitModels.add(commentTraitModel);
                            }
                        }
                    }
                    // key joins the order id and product id with an underscore; for example, order
                    // "100" and product "7" give "100_7".
                    info.key = info.orderId + "_" + info.productId;
                    JSONArray firstPics = jsonObject.optJSONArray("firstCommentPic");
                    // Picture URLs are appended, in array order, to the list the entry already
                    // holds.
                    if (!isNullJSONArray(firstPics)) {
                        int picLength = firstPics.length();

                        for (int j = 0; j < picLength; ++j) {
                            info.firstCommentPic.add(firstPics.optString(j));
                        }
                    }

                    info.addComment = jsonObject.optString("addComment");
                    JSONArray appendCommentTraitArray = jsonObject.optJSONArray("addCommentTrait");
                    // Follow-up traits follow the same rules as first-comment traits: the list is
                    // created only for a present array, and empty entries are dropped.
                    if (appendCommentTraitArray != null) {
                        info.appendCommentTraitModels = new ArrayList<CommentTraitModel>();
                        int appendCommentTraitArrayLength = appendCommentTraitArray.length();
                        JSONObject appendTraitObject;
                        for (int j = 0; j < appendCommentTraitArrayLength; j++) {
                            appendTraitObject = appendCommentTraitArray.optJSONObject(j);
                            CommentTraitModel commentTraitModel = new CommentTraitModel();
                            commentTraitModel.title = appendTraitObject.optString("title");
                            commentTraitModel.content = appendTraitObject.optString("content");
                            if (!TextUtils.isEmpty(commentTraitModel.title)
                                    || !TextUtils.isEmpty(commentTraitModel.content)) {
                                info.appendCommentTraitModels.add(commentTraitModel);
                            }
                        }
                    }
                    JSONArray addCommentPic = jsonObject.optJSONArray("addCommentPic");
                    // Follow-up picture URLs are appended the same way as first-comment pictures.
                    if (!isNullJSONArray(addCommentPic)) {
                        int addLength = addCommentPic.length();
                        for (int j = 0; j < addLength; ++j) {
                            info.addCommentPic.add(addCommentPic.optString(j));
                        }
                    }


                    info.addCommentDate = jsonObject.optString("addCommentDate");
                    info.commentDate = jsonObject.optString("commentDate");
                    info.awardDescribe = jsonObject.optString("awardDescribe");
                    info.buttonDescribe = jsonObject.optString("buttonDescribe");
                    info.buttonAction = jsonObject.optString("buttonAction");
                    // The reply key viewDetailBtAction is stored under commentDetailAction.
                    info.commentDetailAction = jsonObject.optString("viewDetailBtAction");
                    // Entries are appended, so anything already in productList stays ahead of this
                    // page.
                    commentListInfo.productList.add(info);


                }

            }

            JSONObject pageInfoJSON = data.optJSONObject("pageInfo");
            // Paging fields change only when pageInfo is present. optBoolean gives false when last
            // is absent, so a missing flag reads as more pages to come.
            if (!isNullJSONObject(pageInfoJSON)) {
                commentListInfo.pageInfo.isLast = pageInfoJSON.optBoolean("last");
                commentListInfo.pageInfo.pageIndex = pageInfoJSON.optInt("pageIndex");
                commentListInfo.pageInfo.pageSize = pageInfoJSON.optInt("pageSize");
            }
        }
    }
}
