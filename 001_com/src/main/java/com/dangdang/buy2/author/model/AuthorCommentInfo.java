/*
 * Holds one comment. parseJson reads the comment id, the observer's head url, name, content, time
 * and id, and the praise count and flag, all as strings. Alongside those it keeps local display
 * state (expanded, liked, commentTag and replyLoaded) that no JSON key fills and only the setters
 * change. Base parsing runs first, so floorKind is set from floorType. Kind 6, the comment row
 * type in the adapter, is not among the kinds that parsing assigns and must come from
 * setFloorKind.
 */
package com.dangdang.buy2.author.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONObject;

public class AuthorCommentInfo extends FloorInfo {
    /**
     * Hot-patch hook for parseJson.
     */
    public static ChangeQuickRedirect patchRedirect30;
    private String commentId;
    private String commentTag;
    /**
     * Local state; false until setExpanded is called.
     */
    private boolean expanded;
    /**
     * Raw string from JSON, not a boolean; setIsPraised can overwrite it.
     */
    private String isPraised;
    /**
     * Kept apart from isPraised; nothing in this class keeps the two in step.
     */
    private boolean liked;
    private String observerContent;
    private String observerHeadUrl;
    private String observerId;
    private String observerName;
    private String observerTime;
    /**
     * Kept as text; setPraiseCount replaces it without any numeric check.
     */
    private String praiseCount;
    /**
     * One-way flag: markReplyLoaded sets it true and nothing in this class resets it.
     */
    private boolean replyLoaded = false;

    public AuthorCommentInfo() {
    }

    @Override // com.dangdang.buy2.author.model.FloorInfo, com.dangdang.utils.ResultParser
    public void parser(Object jsonObj) {
        parseJson((JSONObject) jsonObj);
    }

    @Override // com.dangdang.buy2.author.model.FloorInfo
    public final void parseJson(JSONObject jsonObj) {
        if (!PatchProxy.proxy(new Object[]{jsonObj}, this, patchRedirect30, false, 6782, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            // Sets floorType and floorKind before the comment fields are read.
            super.parseJson(jsonObj);
            this.commentId = jsonObj.optString("commentId");
            this.observerHeadUrl = jsonObj.optString("observerHeadUrl");
            this.observerName = jsonObj.optString("observerName");
            this.observerContent = jsonObj.optString("observerContent");
            this.observerTime = jsonObj.optString("observerTime");
            this.observerId = jsonObj.optString("observerId");
            this.praiseCount = jsonObj.optString("praiseCount");
            this.isPraised = jsonObj.optString("isPraised");
        }
    }

    public final String getCommentId() {
        return this.commentId;
    }

    public final String getObserverHeadUrl() {
        return this.observerHeadUrl;
    }

    public final String getObserverName() {
        return this.observerName;
    }

    public final String getObserverContent() {
        return this.observerContent;
    }

    public final String getObserverTime() {
        return this.observerTime;
    }

    public final String getPraiseCount() {
        return this.praiseCount;
    }

    public final String getIsPraised() {
        return this.isPraised;
    }

    public final void setExpanded(boolean z) {
        this.expanded = z;
    }

    public final void setLiked(boolean z) {
        this.liked = z;
    }

    public final boolean isExpanded() {
        return this.expanded;
    }

    public final boolean isLiked() {
        return this.liked;
    }

    public final void setIsPraised(String str) {
        this.isPraised = str;
    }

    public final void setPraiseCount(String str) {
        this.praiseCount = str;
    }

    public final String getCommentTag() {
        return this.commentTag;
    }

    public final void setCommentTag(String str) {
        this.commentTag = str;
    }

    public final boolean isReplyLoaded() {
        return this.replyLoaded;
    }

    public final void markReplyLoaded() {
        this.replyLoaded = true;
    }
}
