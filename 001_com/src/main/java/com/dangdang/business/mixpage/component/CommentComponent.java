/*
 * Unlike the other components, this comment component reads its fields straight from the top-level
 * object rather than a nested "data" object. It builds one ReplyComponent for each entry of
 * "replyList". Alongside the parsed fields it holds view state (expanded, pinned, extra, headline)
 * that only its setters change. It also has setters for praise state and replies that overwrite
 * the parsed values.
 */
package com.dangdang.business.mixpage.component;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class CommentComponent extends BaseComponent {

    private boolean collapsed = false;
    private int maxVisibleReplies = 3;

    @Override
    public void parser(Object result) {
        JSONObject data = (JSONObject) result;
        parseJson(data
        );
    }

    public static ChangeQuickRedirect changeRedirect4;

    @Override
    public final void parseJson(JSONObject data
    ) {
        // A Robust patch for this method takes over the whole parse, including the base type.
        if (PatchProxy.proxy(new Object[]{data}, this, changeRedirect4, false, 1257, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }

        super.parseJson(data
        );

        // Missing keys give empty strings from optString rather than null.
        commentId = data.optString("commentId");
        observerHeadUrl = data.optString("observerHeadUrl");
        observerName = data.optString("observerName");
        observerContent = data.optString("observerContent");
        observerTime = data.optString("observerTime");
        observerId = data.optString("observerId");
        observerJumpUrl = data.optString("observerJumpUrl");
        praiseCount = data.optString("praiseCount");
        isPraised = data.optString("isPraised");
        isReply = data.optString("isReply");
        originalObserverName = data.optString("originalObserverName");
        originalObserverJumpUrl = data.optString("originalObserverJumpUrl");
        originalObserverId = data.optString("originalObserverId");
        moreCommentJumpUrl = data.optString("moreCommentJumpUrl");
        //获取评论跟帖列表
        JSONArray listArray = data.optJSONArray("replyList");
        // replies is replaced only when the list is non-empty; an absent or empty replyList leaves
        // it as it was. Each element goes through ReplyComponent.parseJson, which adds a default
        // name and separators to the reply text.
        if (listArray != null && listArray.length() > 0) {
            replies = new ArrayList<>();
            for (int i = 0; i < listArray.length(); i++) {
                ReplyComponent item = new ReplyComponent();
                item.parseJson(listArray.optJSONObject(i));
                replies.add(item);
            }

        }
    }

    /**
     * Each string is copied as-is from the top-level key of the same name.
     */
    private String commentId;
    private String observerHeadUrl;
    private String observerName;
    private String observerContent;
    private String observerTime;
    private String observerId;
    private String observerJumpUrl;
    private String praiseCount;
    private String isPraised;
    private String isReply;
    private String originalObserverName;
    private String originalObserverJumpUrl;
    private String originalObserverId;
    private String moreCommentJumpUrl;
    /**
     * Null until a non-empty replyList is parsed or setReplies is called.
     */
    private List<ReplyComponent> replies;

    public final String getCommentId() {
        return commentId;
    }

    public final String getObserverHeadUrl() {
        return observerHeadUrl;
    }

    public final String getObserverName() {
        return observerName;
    }

    public final String getObserverContent() {
        return observerContent;
    }

    public final String getObserverTime() {
        return observerTime;
    }

    public final String getPraiseCount() {
        return praiseCount;
    }

    public final String getIsPraised() {
        return isPraised;
    }

    public final List<ReplyComponent> getReplies() {
        return replies;
    }


    /**
     * Not parsed from JSON: expanded, pinned, extra and headline change only through these
     * setters.
     */
    public final void setExpanded(boolean b) {
        expanded = b;
    }

    public final void setPinned(boolean b) {
        pinned = b;
    }

    public final void setExtra(String extra) {
        this.extra = extra;
    }

    public final String getExtra() {
        return this.extra;
    }

    public final boolean isExpanded() {
        return expanded;
    }

    private boolean expanded;
    private boolean pinned;
    private String extra;
    private String headline;

    public final boolean isPinned() {
        return pinned;
    }

    public final void setHeadline(String concise) {
        this.headline = concise;
    }

    public final String getHeadline() {
        return this.headline;
    }

    /**
     * A later parseJson overwrites isPraised and praiseCount again, but it replaces replies only
     * when the new replyList is non-empty.
     */
    public final void setIsPraised(String isPraised) {
        this.isPraised = isPraised;
    }

    public final void setPraiseCount(String praiseCount) {
        this.praiseCount = praiseCount;
    }

    public final void setReplies(List<ReplyComponent> replies) {
        this.replies = replies;
    }
}
