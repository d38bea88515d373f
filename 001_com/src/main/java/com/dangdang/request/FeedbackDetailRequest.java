/*
 * Loads one page of a feedback conversation. Callers set the page, page size and feedback id
 * through setQueryParams before the request runs, because request copies those fields into the
 * parameter map; otherwise the empty-string defaults are sent. hanler then fills the single
 * QuestionInfoList held by the object with the paging totals, one QuestionInfo per message, and
 * the feedback's relation id. getQuestionInfoList returns that list.
 */
package com.dangdang.request;

import android.content.Context;
import android.text.Html;

import com.dangdang.model.QuestionInfoList;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONObject;

public final class FeedbackDetailRequest extends ApiRequest {
    public static ChangeQuickRedirect redirect;
    private Context context;
    private String pageSize = "";
    private String page = "";
    private String userFeedbackId = "";
    /**
     * 封装查询返回信息对象
     */
    private QuestionInfoList questionInfo = new QuestionInfoList();

    public FeedbackDetailRequest(Context context) {
        super(context);
        this.context = context;
    }

    /** 获取返回数据信息列表 */
    public final QuestionInfoList getQuestionInfoList() {
        return questionInfo;
    }

    /**
     * @param page 页码
     * @param pageSize 每页个数
     * @param userFeedbackId 问题反馈Id
     */
    public final void setQueryParams(String page, String pageSize, String userFeedbackId) {
        this.pageSize = pageSize;
        this.page = page;
        this.userFeedbackId = userFeedbackId;
    }

    @Override
    public final void request(Map<String, String> params) {
        if (PatchProxy.proxy(new Object[]{params}, this, redirect, false, 32829, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        params.put("action", "get_user_feedback_detail");
        params.put("page_size",
                this.pageSize);
        params.put("page", this.page);
        params.put("user_feedback_id", this.userFeedbackId);
        super.request(params);
    }

    @Override
    public final void hanler(JSONObject jsonObject) {
        if (PatchProxy.proxy(new Object[]{jsonObject}, this, redirect, false, 32830, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        super.hanler(jsonObject);
        // JSONObject.NULL.equals is true for both null and JSONObject.NULL, so each of these
        // checks stops on a missing value. A response with no pagedata object sets nothing, not
        // even the message list.
        if (JSONObject.NULL.equals(jsonObject)) {
            return;
        }
        JSONObject pageData = jsonObject.optJSONObject("pagedata");
        if (JSONObject.NULL.equals(pageData)) {
            return;
        }
        this.questionInfo.page_count = pageData.optString("page_count");
        this.questionInfo.total = pageData.optString("total");
        // The detail list is read from the top level of the response, not from pagedata.
        // page_count and total are kept as strings, and a non-object element is skipped while the
        // index still advances.
        JSONArray feedbackDetailList = jsonObject.optJSONArray("feedback_detail_list");
        if (!JSONObject.NULL.equals(feedbackDetailList)) {
            int size = feedbackDetailList.length();
            int i = 0;
            if (size > 0) {
                while (i < size) {
                    JSONObject feedbackDetail = feedbackDetailList.optJSONObject(i);
                    // This second PatchProxy dispatch runs once per message; when it reports
                    // itself handled, that message is not added here.
                    if (!JSONObject.NULL.equals(feedbackDetail) &&
                            !PatchProxy.proxy(new Object[]{feedbackDetail}, this, redirect, false, 32831, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
                        QuestionInfoList.QuestionInfo info = new QuestionInfoList
                                .QuestionInfo();
                        info.role_type = feedbackDetail.optString("role_type");
                        String content = feedbackDetail.optString("content");
                        // 用UUID暂存"<"，避免被Html解析吞掉
                        UUID uuid = UUID.randomUUID();
                        // The UUID text has only hex digits and hyphens, so replaceAll matches and
                        // inserts it literally. A fresh UUID per item makes a clash with the
                        // content practically impossible. For example, "a<b &amp; c" comes out as
                        // "a<b & c": the entity decodes and the bracket survives.
                        if (content.contains("<")) {
                            content = content.replaceAll("<", uuid.toString());
                        }
                        content = Html.fromHtml(content).toString();
                        if (content.contains(uuid.toString())) {
                            content = content.replaceAll(uuid.toString(), "<");
                        }
                        // time comes from creation_date. role_type and content_type are copied as
                        // strings, and optString gives an empty string when a key is absent.
                        info.content = content;
                        info.time = feedbackDetail.optString("creation_date");
                        info.content_type =
                                feedbackDetail.optString("content_type");
                        // Messages are appended to the shared list, so a second handled response
                        // adds to the first one's messages rather than replacing them.
                        this.questionInfo.questionInfoList.add(info);
                    }
                    i++;
                }
            }
        }
        // A missing feedback object leaves relation_id and message_type_id unset, while the paging
        // data and messages already read stay in place.
        JSONObject feedback = jsonObject.optJSONObject("feedback");
        if (JSONObject.NULL.equals(feedback)) {
            return;
        }
        this.questionInfo.relation_id = feedback.optString("relation_id");
        // message_type_id is taken from the top level of the response, beside feedback, not from
        // inside it.
        this.questionInfo.message_type_id = jsonObject.optString("message_type_id");
    }
}
