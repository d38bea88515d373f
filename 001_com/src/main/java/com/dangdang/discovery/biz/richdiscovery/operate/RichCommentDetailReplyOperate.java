/*
 * Requests one page of replies under a book comment and turns the JSON response into list models
 * for the comment detail screen. The constructor fixes the comment, reply, product and paging
 * values, request copies them into the query parameters, and getGatewayUrl gives the endpoint
 * path. When the response arrives, hanler fills pageModel from pageInfo, then appends the
 * replied-to reply from replyInfo and each entry of replyList to one shared list, so the top reply
 * comes first. Callers read the results through getReplyModelList and getPageModel, which stay
 * null until the matching part of a response has been parsed.
 */
package com.dangdang.discovery.biz.richdiscovery.operate;

import android.content.Context;

import com.dangdang.business.model.CertifiedInfoModel;
import com.dangdang.core.log.AppLogger;
import com.dangdang.utils.StringUtils;
import com.dangdang.discovery.biz.richdiscovery.model.buyGoodBook.PageInfoModel;
import com.dangdang.discovery.biz.richdiscovery.model.BookCommentDetailReplyModel;
import com.dangdang.discovery.biz.richdiscovery.model.BookCommentDetailToReplyInfoModel;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

@NBSInstrumented
public class RichCommentDetailReplyOperate extends ApiRequest2 {
    /**
     * Robust patch hook: each method first asks PatchProxy whether an installed patch handles the
     * call, and returns at once when it does.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final String TAG = "RichCommentDetailReplyOperate";
    /**
     * The default "1" is always overwritten by the constructor; handleReplyList compares this
     * value with "1" to decide where the title row goes.
     */
    private String mPageIndex = "1";
    private String mPageSize;
    private String mCommentId;
    private String mReplyId;
    private String mProductId;
    private String mMainProductId;
    private String mProductCategory;

    /**
     * Arguments are stored as given, with no checks; productCategory is never sent to the server
     * and is only copied into each parsed model.
     */
    public RichCommentDetailReplyOperate(Context context, String mPageIndex, String mPageSize, String mCommentId, String mReplyId, String mProductId, String mMainProductId, String productCategory) {
        super(context);
        this.mPageIndex = mPageIndex;
        this.mPageSize = mPageSize;
        this.mCommentId = mCommentId;
        this.mReplyId = mReplyId;
        this.mProductId = mProductId;
        this.mMainProductId = mMainProductId;
        this.mProductCategory = productCategory;
    }

    @Override
    public void request(Map<String, String> params) {
        if (PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 32705, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        // The base parameters go in first, so these six keys replace any base entries of the same
        // name.
        super.request(params);
        params.put("comment_id", mCommentId);
        params.put("reply_id", mReplyId);
        params.put("product_id", mProductId);
        params.put("main_product_id", mMainProductId);
        params.put("page", mPageIndex);
        params.put("page_size", mPageSize);
    }


    @Override
    public void hanler(JSONObject json) {
        if (PatchProxy.proxy(new Object[]{json}, this, changeQuickRedirect, false, 32706, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        // optJSONObject gives null when data is missing or not an object, and
        // JSONObject.NULL.equals(null) is true, so a response without a data object ends here and
        // never reaches super.hanler.
        JSONObject data = json.optJSONObject("data");
        if (JSONObject.NULL.equals(data)) {
            return;
        }
        AppLogger.error(TAG, "response:" + json.toString());
        // A missing pageInfo leaves pageModel null.
        JSONObject pageInfo = data.optJSONObject("pageInfo");
        if (!StringUtils.isEmpty(pageInfo)) {
            handlePageInfo(pageInfo);
        }
        // replyInfo is handled before replyList, so the replied-to reply becomes the first entry
        // of replyModelList, ahead of the floor replies.
        JSONObject replyInfo = data.optJSONObject("replyInfo");
        if (!StringUtils.isEmpty(replyInfo)) {
            handlerReplyInfo(replyInfo);
        }
        JSONArray replyList = data.optJSONArray("replyList");
        if (!StringUtils.isEmpty(replyList)) {
            handleReplyList(replyList);
        }
        // The base handler runs only after all models have been built.
        super.hanler(json);
    }

    /**
     * Working models: infoModel, replyModel and toReplyInfoModel are overwritten on every parse,
     * and only replyModelList is read from outside.
     */
    private BookCommentDetailReplyModel infoModel;
    private BookCommentDetailReplyModel replyModel;
    private List<BookCommentDetailReplyModel> replyModelList;
    private BookCommentDetailToReplyInfoModel toReplyInfoModel;

    /**
     * Builds the model for the reply the page is about. It is marked as not a floor and without a
     * title, and its toTopReplyId is its own replyId because it heads the thread.
     */
    private void handlerReplyInfo(JSONObject replyInfo) {
        if (PatchProxy.proxy(new Object[]{replyInfo}, this, changeQuickRedirect, false, 32707, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        // Created lazily because either handler may run first or alone; the list is never reset,
        // so handling a second response on the same object appends to the earlier entries.
        if (replyModelList == null) {
            replyModelList = new ArrayList<>();
        }
        infoModel = new BookCommentDetailReplyModel();
        infoModel.commentId = mCommentId;
        infoModel.productId = mProductId;
        infoModel.mainProductId = mMainProductId;
        infoModel.isDelete = replyInfo.optBoolean("isDelete");
        infoModel.isLike = replyInfo.optInt("isLike");
        infoModel.likeCount = replyInfo.optInt("likeCount");
        infoModel.replierHeadPic = replyInfo.optString("replierHeadPic");
        infoModel.replierId = replyInfo.optString("replierId");
        infoModel.replierName = replyInfo.optString("replierName");
        infoModel.replyContent = replyInfo.optString("replyContent");
        infoModel.replyId = replyInfo.optString("replyId");
        infoModel.replyTime = replyInfo.optString("replyTime");
        infoModel.userJumpUrl = replyInfo.optString("userJumpUrl");
        infoModel.toTopReplyId = replyInfo.optString("replyId");
        infoModel.productCategory = mProductCategory;
        infoModel.setReplyFloor(false);
        infoModel.setShowTitle(false);
        // Certification fields are parsed by CertifiedInfoModel from the same reply object.
        infoModel.certifiedModel = new CertifiedInfoModel();
        infoModel.certifiedModel.parser(replyInfo);
        replyModelList.add(infoModel);
    }

    /**
     * Turns each replyList entry into a floor model and appends it in array order. Unlike the top
     * reply, toTopReplyId comes from the response, and an optional toReplyInfo object becomes the
     * quoted reply that the entry answers.
     */
    private void handleReplyList(JSONArray replyList) {
        if (PatchProxy.proxy(new Object[]{replyList}, this, changeQuickRedirect, false, 32708, new Class[]{JSONArray.class}, Void.TYPE).isSupported) {
            return;
        }
        if (replyModelList == null) {
            replyModelList = new ArrayList<>();
        }
        for (int i = 0; i < replyList.length(); i++) {
            // A new model is made for every index and added even when the entry is not an object,
            // so the list grows by exactly replyList.length() entries; such an entry keeps only
            // default field values.
            replyModel = new BookCommentDetailReplyModel();
            JSONObject reply = replyList.optJSONObject(i);
            if (!StringUtils.isEmpty(reply)) {
                replyModel.commentId = mCommentId;
                replyModel.productId = mProductId;
                replyModel.mainProductId = mMainProductId;
                replyModel.isDelete = reply.optBoolean("isDelete");
                replyModel.isLike = reply.optInt("isLike");
                replyModel.likeCount = reply.optInt("likeCount");
                replyModel.replierHeadPic = reply.optString("replierHeadPic");
                replyModel.replierId = reply.optString("replierId");
                replyModel.replierName = reply.optString("replierName");
                replyModel.replyContent = reply.optString("replyContent");
                replyModel.replyId = reply.optString("replyId");
                replyModel.replyTime = reply.optString("replyTime");
                replyModel.userJumpUrl = reply.optString("userJumpUrl");
                replyModel.toTopReplyId = reply.optString("toTopReplyId");
                replyModel.productCategory = mProductCategory;
                // Only the first reply of page "1" shows the title row. With mPageIndex "1", index
                // 0 gets true and index 1 gets false; on page "2" every entry gets false, so
                // appended pages do not repeat the title.
                replyModel.setShowTitle(i == 0 && mPageIndex.equals("1"));
                replyModel.setReplyFloor(true);
                replyModel.certifiedModel = new CertifiedInfoModel();
                replyModel.certifiedModel.parser(reply);
                JSONObject itoReplyInfo = reply.optJSONObject("toReplyInfo");
                if (!StringUtils.isEmpty(itoReplyInfo)) {
                    toReplyInfoModel = new BookCommentDetailToReplyInfoModel();
                    toReplyInfoModel.setReplyContent(itoReplyInfo.optString("replyContent"));
                    toReplyInfoModel.setReplyId(itoReplyInfo.optString("replyId"));
                    toReplyInfoModel.setReplyIsDelete(itoReplyInfo.optBoolean("replyIsDelete"));
                    toReplyInfoModel.setReplyName(itoReplyInfo.optString("replyName"));
                    replyModel.setToReplyInfoModel(toReplyInfoModel);
                }
            }
            replyModelList.add(replyModel);

        }
    }

    private PageInfoModel pageModel;

    /**
     * Copies the three paging values; optInt yields 0 for a missing or non-numeric key, so a
     * missing isLastPage reads as 0.
     */
    private void handlePageInfo(JSONObject pageInfo) {
        if (PatchProxy.proxy(new Object[]{pageInfo}, this, changeQuickRedirect, false, 32709, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        pageModel = new PageInfoModel();
        pageModel.setIsLastPage(pageInfo.optInt("isLastPage"));
        pageModel.setPageIndex(pageInfo.optInt("pageIndex"));
        pageModel.setPageSize(pageInfo.optInt("pageSize"));
    }

    public List<BookCommentDetailReplyModel> getReplyModelList() {
        return replyModelList;
    }

    public PageInfoModel getPageModel() {
        return pageModel;
    }

    /**
     * Fixed endpoint path; params is not used.
     */
    @Override
    public String getGatewayUrl(Map<String, String> params) {
        return "/jcomment/faxian/reply-list-page?";
    }
}
