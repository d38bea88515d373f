/*
 * Fetches one page of comments on an article, with their replies, and maps them into comment
 * models. request sends the article id, page and page size and marks that reply lists are wanted.
 * hanler reads data.pageInfo first, because its page index decides which comment shows the title.
 * It then fills one model per entry of data.commentList field by field, sets its praise data,
 * certification info and title visibility, and attaches the nested replies. Results are read
 * through the two getters once hanler has run.
 */
package com.dangdang.discovery.biz.richdiscovery.operate;

import android.content.Context;
import android.view.View;

import com.dangdang.request.ApiRequest2;
import com.dangdang.business.model.CertifiedInfoModel;
import com.dangdang.utils.StringUtils;
import com.dangdang.discovery.biz.richdiscovery.model.dangduhome.RichDiscoveryPageModel;
import com.dangdang.discovery.biz.richdiscovery.model.richdetail.RichDetailCommentModel;
import com.dangdang.discovery.biz.richdiscovery.model.richdetail.RichDetailReplyModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class RichGetDetailCommentOperate extends ApiRequest2 {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Holds the comment being built inside the loop; after hanler it refers to the last comment
     * parsed.
     */
    private RichDetailCommentModel richDetailCommentModel;
    private RichDiscoveryPageModel richDiscoveryPageModel;//分页信息
    private List<RichDetailCommentModel> richDetailCommentModelList;//评论数据源列表

    private String detailId;
    private String pageIndex;
    private String pageSize;

    public RichGetDetailCommentOperate(Context context, String detailId, String pageIndex, String pageSize) {
        super(context);
        this.detailId = detailId;
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;
    }

    @Override
    public void request(Map<String, String> param) {
        if (PatchProxy.proxy(new Object[]{param}, this, changeQuickRedirect, false, 32731, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        param.put("page", pageIndex);
        param.put("pageSize", pageSize);
        param.put("a", "comment-list-app");
        param.put("c", "feedlist");
        param.put("article_id", detailId);
        // hasReplyList is sent as "1", and hanler reads the nested replies from each comment's
        // replyList array.
        param.put("hasReplyList", "1");
        param.put("result_format", "1");
        super.request(param);
    }

    @Override
    public void hanler(JSONObject data) {
        if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 32732, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        JSONObject martDatas = data.optJSONObject("data");
        // Returning here leaves the page model and list from any earlier call, or null.
        if (martDatas == null) {
            return;
        }
        //解析分页数据
        JSONObject pageInfo = martDatas.optJSONObject("pageInfo");
        if (pageInfo != null) {
            richDiscoveryPageModel = new RichDiscoveryPageModel();
            // Each page field defaults to an empty string, so pageIndex is non-null whenever
            // pageInfo was present, and the equals check below depends on that.
            richDiscoveryPageModel.pageIndex = pageInfo.optString("pageIndex", "");
            richDiscoveryPageModel.pageSize = pageInfo.optString("pageSize", "");
            richDiscoveryPageModel.isLastPage = pageInfo.optString("isLastPage", "");
        }
        //解析全部数据
        JSONArray jsonArray = martDatas.optJSONArray("commentList");
        // A missing or empty commentList returns before any list is built, so the previous list,
        // or null, stays in place.
        if (jsonArray == null || jsonArray.length() <= 0) {
            return;
        }
        int length = jsonArray.length();
        // A new list is made on each call, so comments from an earlier page are not kept in this
        // instance.
        richDetailCommentModelList = new ArrayList<>();
        for (int i = 0; i < length; i++) {
            JSONObject jo = jsonArray.optJSONObject(i);
            //评论详情
            richDetailCommentModel = new RichDetailCommentModel();
            richDetailCommentModel.commentId = jo.optString("commentId");
            richDetailCommentModel.observerHeadUrl = jo.optString("observerHeadUrl");
            richDetailCommentModel.observerName = jo.optString("observerName");
            richDetailCommentModel.observerContent = jo.optString("observerContent");
            richDetailCommentModel.observerTime = jo.optString("observerTime");
            richDetailCommentModel.observerId = jo.optString("observerId");
            richDetailCommentModel.observerJumpUrl = jo.optString("observerJumpUrl");
            richDetailCommentModel.praiseCount = jo.optString("praiseCount");
            richDetailCommentModel.isPraised = jo.optString("isPraised");
            richDetailCommentModel.isReply = jo.optString("isReply");
            richDetailCommentModel.originalObserverName = jo.optString("originalObserverName");
            richDetailCommentModel.originalObserverJumpUrl = jo.optString("originalObserverJumpUrl");
            richDetailCommentModel.originalObserverId = jo.optString("originalObserverId");
            richDetailCommentModel.moreCommentJumpUrl = jo.optString("moreCommentJumpUrl");
            //处理评论赞操作
            richDetailCommentModel.setPraiseData(mContext);
            //认证信息 原始评论和回复评论都遵循一样
            richDetailCommentModel.certifiedModel = new CertifiedInfoModel();
            // Certification fields are read from the comment's own JSON object; each reply below
            // does the same with its own object.
            richDetailCommentModel.certifiedModel.parser(jo);
            //控制title 显示与否
            if (richDiscoveryPageModel != null && richDiscoveryPageModel.pageIndex.equals("1")) {
                richDetailCommentModel.setTitleVisibility(i == 0 ? View.VISIBLE : View.GONE);
            } else {
                richDetailCommentModel.setTitleVisibility(View.GONE);
            }
            JSONArray replyJsonArray = jo.optJSONArray("replyList");
            // richDetailReplyModels stays null when replyList is absent or empty.
            if (!StringUtils.isEmpty(replyJsonArray)) {
                richDetailCommentModel.richDetailReplyModels = new ArrayList<>();
                for (int k = 0; k < replyJsonArray.length(); k++) {
                    JSONObject reply = replyJsonArray.optJSONObject(k);
                    RichDetailReplyModel replyModel = null;
                    replyModel = new RichDetailReplyModel();
                    replyModel.replyHeadUrl = reply.optString("replyHeadUrl");
                    replyModel.replyName = reply.optString("replyName");
                    replyModel.replyContent = reply.optString("replyContent");
                    // A reply's isPraised is read as a boolean, while the comment's isPraised
                    // above is read as a string.
                    replyModel.isPraised = reply.optBoolean("isPraised");
                    replyModel.praiseCount = reply.optString("praiseCount");
                    replyModel.replyTime = reply.optString("replyTime");
                    replyModel.replyerId = reply.optString("replyerId");
                    replyModel.replyerJumpUrl = reply.optString("replyerJumpUrl");
                    replyModel.toReplyerName = reply.optString("toReplyerName");
                    replyModel.setPraiseData(mContext);
                    replyModel.certifiedModel = new CertifiedInfoModel();
                    replyModel.certifiedModel.parser(reply);
                    richDetailCommentModel.richDetailReplyModels.add(replyModel);
                }
            }
            // Each comment is added only after its replies are attached, so the list never holds a
            // half-built comment.
            richDetailCommentModelList.add(richDetailCommentModel);
        }
    }


    public List<RichDetailCommentModel> getRichDetailCommentModelList() {
        return richDetailCommentModelList;
    }

    public RichDiscoveryPageModel getRichDiscoveryPageModel() {
        return richDiscoveryPageModel;
    }
}
