/*
 * Fetches one page of feedback threads into a ProblemBriefInfoList. setParams supplies the action,
 * the page number and the page size, and must be called before request, which sends them as
 * action, page and page_size. hanler copies the page count, the total and the message type. It
 * then turns each feedback_list entry into a ProblemBriefInfo that holds the first and last
 * messages of the entry's content. HTML markup is stripped from both messages while literal '<'
 * characters are kept.
 */
package com.dangdang.request;

import android.content.Context;
import android.text.Html;

import com.dangdang.model.ProblemBriefInfoList;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 意见反馈列表
 */
public final class FeedbackListRequest extends ApiRequest {
    private String actionName;
    private String pageSize;
    private String pageNumber;
    private ProblemBriefInfoList briefInfoList;
    public static ChangeQuickRedirect patchRedirect;

    public FeedbackListRequest(Context context) {
        super(context);
        // Empty strings, so a request sent without setParams still has the keys, with empty
        // values.
        actionName = "";
        pageSize = "";
        pageNumber = "";
        // Created once; hanler appends to this list and never clears it, so repeated calls
        // accumulate entries.
        briefInfoList = new ProblemBriefInfoList();
    }


    public final ProblemBriefInfoList getBriefInfos() {
        return briefInfoList;
    }

    /**
     * @param action       action值
     * @param currentPage  当前显示的页数
     * @param itemsPerPage 每页显示条目数
     */
    public final void setParams(String action, String currentPage, String itemsPerPage) {
        this.actionName = action;
        // currentPage goes to pageNumber (sent as page) and itemsPerPage goes to pageSize (sent as
        // page_size).
        this.pageSize = itemsPerPage;
        this.pageNumber = currentPage;
    }


    @Override
    public final void request(Map<String, String> params) {
        if (PatchProxy.proxy(new Object[]{params}, this, patchRedirect, false, 32789, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        params.put("action", actionName);
        params.put("page_size", pageSize);
        params.put("page", pageNumber);
        super.request(params);
    }


    @SuppressWarnings("deprecation")
    @Override
    public final void hanler(JSONObject json) {
        if (PatchProxy.proxy(new Object[]{json}, this, patchRedirect, false, 32790, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        super.hanler(json);
        if (JSONObject.NULL.equals(json)) {
            return;
        }

        JSONObject jsonPageinfo = json.optJSONObject("pagedata");
        // Without pagedata nothing is parsed, including feedback_list.
        if (JSONObject.NULL.equals(jsonPageinfo)) {
            return;
        }

        briefInfoList.page_count = jsonPageinfo.optString("page_count");
        briefInfoList.total = jsonPageinfo.optString("total");
        // message_type_id is read from the top level of the response, not from pagedata.
        briefInfoList.message_type_id = json.optString("message_type_id");

        JSONArray jsonArray = json.optJSONArray("feedback_list");

        if (!JSONObject.NULL.equals(jsonArray)) {
            int len = jsonArray.length();
            if (len > 0) {
                for (int i = 0; i < len; i++) {
                    JSONObject obj = jsonArray.optJSONObject(i);
                    if (!JSONObject.NULL.equals(obj)) {
                        // A registered patch can take over a single entry, and that entry is then
                        // skipped here.
                        if (PatchProxy.proxy(new Object[]{obj}, this, patchRedirect, false, 32791, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
                            continue;
                        }
                        ProblemBriefInfoList.ProblemBriefInfo problemBriefInfo = new ProblemBriefInfoList.ProblemBriefInfo();
                        problemBriefInfo.is_have_unread = obj.optString("is_have_unread");
                        problemBriefInfo.relation_id = obj.optString("relation_id");

                        JSONObject jsonObject = obj.optJSONObject("content");
                        if (!JSONObject.NULL.equals(jsonObject)) {
                            JSONObject user = jsonObject.optJSONObject("first");
                            if (!JSONObject.NULL.equals(user)) {
                                String useFeedback = user.optString("content");
                                // A fresh random UUID serves as a placeholder that will not occur
                                // in the text. It contains only hex digits and hyphens, so
                                // replaceAll matches it literally. Example: "1<2" becomes
                                // "1"+uuid+"2", passes through fromHtml unchanged, and is restored
                                // to "1<2".
                                UUID mUUID = UUID.randomUUID();
                                if (useFeedback.contains("<")) {
                                    useFeedback = useFeedback.replaceAll("<", mUUID.toString());
                                }
                                useFeedback = Html.fromHtml(useFeedback).toString();
                                // Html.fromHtml 会移除掉被<>包住的字符串，所以这里替换之后再恢复
                                if (useFeedback.contains(mUUID.toString())) {
                                    useFeedback = useFeedback.replaceAll(mUUID.toString(), "<");
                                }
                                problemBriefInfo.use_feedback = useFeedback;

                                problemBriefInfo.unread = user.optString("is_read");
                                problemBriefInfo.user_contentType = user.optString("content_type");

                                JSONObject sys = jsonObject.optJSONObject("last");
                                if (!JSONObject.NULL.equals(sys)) {
                                    String systemFeedback = sys.optString("content");
                                    UUID mUUID1 = UUID.randomUUID();
                                    if (systemFeedback.contains("<")) {
                                        systemFeedback = systemFeedback.replaceAll("<", mUUID1.toString());
                                    }
                                    systemFeedback = Html.fromHtml(systemFeedback).toString();
                                    // Html.fromHtml 会移除掉被<>包住的字符串，所以这里替换之后再恢复
                                    if (systemFeedback.contains(mUUID1.toString())) {
                                        systemFeedback = systemFeedback.replaceAll(mUUID1.toString(), "<");
                                    }
                                    problemBriefInfo.system_feedback = systemFeedback;
                                    problemBriefInfo.time = sys.optString("creation_date");
                                    problemBriefInfo.use_feedback_id = sys.optString("user_feedback_id");
                                    problemBriefInfo.system_contentType = sys.optString("content_type");
                                } else {
                                    // An entry lacking content, first or last is skipped entirely
                                    // and is never added.
                                    continue;
                                }
                            } else {
                                continue;
                            }
                        } else {
                            continue;
                        }
                        // Only entries that have both the first and the last message reach the
                        // list.
                        briefInfoList.problemBriefInfoList.add(problemBriefInfo);
                    }
                }
            }
        }
    }
}
