/*
 * Parses one reply under a comment from a flat JSON object, storing the name and content with
 * separators already appended. Praise state can change after parsing through markPraised and
 * setPraiseCount. parser casts its argument to JSONObject and forwards it to parseJson.
 */
package com.dangdang.business.mixpage.component;

import com.dangdang.core.utils.CommonUtils;
import com.dangdang.utils.ResultParser;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONObject;

public class ReplyComponent implements ResultParser {

    @Override
    public void parser(Object result) {
        JSONObject jsonObject = (JSONObject) result;
        parseJson(jsonObject
        );
    }

    public static ChangeQuickRedirect changeRedirect;

    public final void parseJson(JSONObject jsonObject
    ) {
        if (PatchProxy.proxy(new Object[]{jsonObject}, this, changeRedirect, false, 1260, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }

        replyCommentId = jsonObject.optString("replyCommentId");
        replyHeadUrl = jsonObject.optString("replyHeadUrl");
        replyName = jsonObject.optString("replyName");
        // An empty or null name is replaced by a fixed default before the separator is added.
        if (CommonUtils.isEmptyOrNull(replyName)) {
            replyName = "小编";
        }
        // After a parse the name ends in ": " and the content ends in a space: "Lee" and "Hi"
        // become "Lee: " and "Hi ".
        replyName += ": ";
        replyContent = jsonObject.optString("replyContent");
        replyContent += " ";
        praiseCount = jsonObject.optString("praiseCount");
        replyTime = jsonObject.optString("replyTime");
        // The JSON keys are spelled "replyer" while the fields use "replier".
        replierId = jsonObject.optString("replyerId");
        replierJumpUrl = jsonObject.optString("replyerJumpUrl");
        toReplierName = jsonObject.optString("toReplyerName");
        // optBoolean yields false for a missing key.
        isPraised = jsonObject.optBoolean("isPraised");
    }

    private String replyCommentId;
    private String replyHeadUrl;
    private String replyName;
    private String replyContent;
    private boolean isPraised;
    private String praiseCount;
    private String replyTime;
    private String replierId;
    private String replierJumpUrl;
    private String toReplierName;

    public final String getReplyCommentId() {
        return replyCommentId;
    }

    public final String getReplyHeadUrl() {
        return replyHeadUrl;
    }

    public final String getReplyName() {
        return replyName;
    }

    public final String getReplyContent() {
        return replyContent;
    }

    public final boolean isPraised() {
        return isPraised;
    }

    public final String getPraiseCount() {
        return praiseCount;
    }

    public final String getReplyTime() {
        return replyTime;
    }

    /**
     * Only sets praise to true; nothing here clears it except a new parseJson.
     */
    public final void markPraised() {
        isPraised = true;
    }

    public final void setPraiseCount(String praiseCount) {
        this.praiseCount = praiseCount;
    }
}
