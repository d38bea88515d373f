/*
 * Model for one comment: parseJson reads the comment id, the commenter's avatar, name, text, time,
 * id and signature, the praise count, the praised text and a reply name from JSON, and public
 * color and drawable fields tell the renderer how to draw it. The praised, praising, replied and
 * collapsed flags, the comment tag and the reply signature are never read from JSON and change
 * only through setters and mark methods. The constructor installs default colors, and applyTheme
 * swaps them for themes 2 and 3. The class is Serializable, so its own instance fields are written
 * out along with it.
 */
package com.dangdang.buy2.author.floor;

import com.dangdang.buy2.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;

import org.json.JSONObject;

public class AuthorComment extends BaseFloor implements Serializable {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Set only through setCommentTag; parseJson does not read it.
     */
    private String commentTag;
    private String commentId;
    private String observerHeadUrl;
    private String observerName;
    private String observerContent;
    private String observerTime;
    private String observerId;
    private String praiseCount;
    private String praisedText;
    private String observerSign;
    private String replySign;
    private String replyName;
    private boolean praisedFlag;
    private boolean praisingFlag;
    /**
     * repliedFlag and collapsedFlag start false and change only through markReplied and
     * markCollapsed, which only ever set them to true.
     */
    private boolean repliedFlag;
    private boolean collapsedFlag;
    public String titleColor;
    public String nameColor;
    public String contentColor;
    public String timeColor;
    public String signColor;
    public String praiseColor;
    public String replyColor;
    public String praiseTextColor;
    public String replyNameColor;
    /**
     * Drawable id for the top area; like the color fields, it changes with the theme.
     */
    public int topBgRes;
    // Card and top divider colors, following the page's list and bottom bar colors per theme.
    public String bgColor;
    public String topBgColor;

    /**
     * Colors are #RRGGBB or #AARRGGBB strings; for example, #99FFFFFF is white with alpha 0x99.
     */
    public AuthorComment() {
        this.collapsedFlag = false;
        this.repliedFlag = false;
        this.titleColor = "#FFFFFF";
        this.nameColor = "#141414";
        this.contentColor = "#141414";
        this.timeColor = "#999999";
        this.signColor = "#141414";
        this.praiseColor = "#999999";
        this.replyColor = "#828282";
        this.praiseTextColor = "#D09E76";
        this.replyNameColor = "#FFFFFF";
        this.topBgRes = R.drawable.author_comment_top_bg;
        this.bgColor = "#FFFFFF";
        this.topBgColor = "#F6F6F6";
    }

    @Override
    public void parser(Object object) {
        parseJson((JSONObject) object);
    }

    @Override
    public final void parseJson(JSONObject jsonObject) {
        if (PatchProxy.proxy(new Object[]{jsonObject}, this, patchRedirect, false, 7972, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        super.parseJson(jsonObject);
        this.commentId = jsonObject.optString("commentId");
        this.observerHeadUrl = jsonObject.optString("observerHeadUrl");
        this.observerName = jsonObject.optString("observerName");
        this.observerContent = jsonObject.optString("observerContent");
        this.observerTime = jsonObject.optString("observerTime");
        this.observerId = jsonObject.optString("observerId");
        this.praiseCount = jsonObject.optString("praiseCount");
        // The isPraised key is kept as raw text in praisedText; praisedFlag is a separate field
        // and is not derived from it here.
        this.praisedText = jsonObject.optString("isPraised");
        this.observerSign = jsonObject.optString("observerSign");
        // replyName comes from JSON, whereas replySign is only ever set through setReplySign.
        this.replyName = jsonObject.optString("replyName");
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

    public final String getObserverId() {
        return this.observerId;
    }

    public final String getPraiseCount() {
        return this.praiseCount;
    }

    public final String getPraisedText() {
        return this.praisedText;
    }

    public final void setPraisedFlag(boolean praisedFlag) {
        this.praisedFlag = praisedFlag;
    }

    public final void setPraisingFlag(boolean praisingFlag) {
        this.praisingFlag = praisingFlag;
    }

    public final boolean isPraisedFlag() {
        return this.praisedFlag;
    }

    public final boolean isPraisingFlag() {
        return this.praisingFlag;
    }

    /**
     * Overwrites the parsed value; a later parseJson on the same object brings back the JSON
     * value.
     */
    public final void setPraisedText(String str) {
        this.praisedText = str;
    }

    public final void setPraiseCount(String praiseCount) {
        this.praiseCount = praiseCount;
    }

    public final String getCommentTag() {
        return this.commentTag;
    }

    public final void setCommentTag(String str) {
        this.commentTag = str;
    }

    public final boolean isCollapsedFlag() {
        return this.collapsedFlag;
    }

    /**
     * One-way: nothing here resets collapsedFlag to false once it is set.
     */
    public final void markCollapsed() {
        this.collapsedFlag = true;
    }

    public final String getObserverSign() {
        return this.observerSign;
    }

    public final void setReplySign(String replySign) {
        this.replySign = replySign;
    }

    public final String getReplySign() {
        return this.replySign;
    }

    public final String getReplyName() {
        return this.replyName;
    }

    public final boolean isRepliedFlag() {
        return this.repliedFlag;
    }

    public final void markReplied() {
        this.repliedFlag = true;
    }

    @Override
    public final void applyTheme(int i) {
        // Themes 2 and 3 each set all twelve styling fields; any other code changes nothing, so
        // calling applyTheme with 0 after 2 keeps the theme-2 values.
        if (i == 2) {
            this.titleColor = "#C8433C";
            this.nameColor = "#FFFFFF";
            this.contentColor = "#FFFFFF";
            this.timeColor = "#99FFFFFF";
            this.signColor = "#FFFFFF";
            this.praiseColor = "#99FFFFFF";
            this.replyColor = "#99FFFFFF";
            this.praiseTextColor = "#FFE392";
            this.replyNameColor = "#C8433C";
            this.topBgRes = R.drawable.author_comment_top_celebrate_bg;
            this.bgColor = "#C8433C";
            this.topBgColor = "#C8433C";
            return;
        }
        if (i == 3) {
            this.titleColor = "#251C17";
            this.nameColor = "#FFFFFF";
            this.contentColor = "#FFFFFF";
            this.timeColor = "#99FFFFFF";
            this.signColor = "#FFFFFF";
            this.praiseColor = "#99FFFFFF";
            this.replyColor = "#99FFFFFF";
            this.praiseTextColor = "#D09E76";
            this.replyNameColor = "#251C17";
            this.topBgRes = R.drawable.author_comment_top_condole_bg;
            this.bgColor = "#3B312B";
            this.topBgColor = "#251C17";
        }
    }
}
