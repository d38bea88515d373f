/*
 * Holds share settings for the author page, read from one JSON object by parseJson: title,
 * dialogue picture, picture, mina share url, content, mina app id, author id and two comment
 * flags. The class is not a FloorInfo and has no floor kind. shareExtra is the only field not read
 * from JSON and is set only through its setter.
 */
package com.dangdang.buy2.author.model;

import com.dangdang.utils.ResultParser;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONObject;

public final class AuthorShareInfo implements ResultParser {
    public static ChangeQuickRedirect patchRedirect;
    private boolean hasComment;
    private String minaAppId;
    private String minaShareUrl;
    /**
     * Filled from the JSON key authorId.
     */
    private String shareAuthorId;
    /**
     * Filled from the JSON key content, not shareContent.
     */
    private String shareContent;
    private String shareDialoguePic;
    private String shareExtra;
    private boolean showComment;
    private String shareTitle;
    private String sharePic;

    public AuthorShareInfo() {
    }

    @Override // com.dangdang.utils.ResultParser
    public final void parser(Object jsonObj) {
        parseJson((JSONObject) jsonObj);
    }

    public final void parseJson(JSONObject jsonObj) {
        if (!PatchProxy.proxy(new Object[]{jsonObj}, this, patchRedirect, false, 6787, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            this.shareTitle = jsonObj.optString("shareTitle");
            this.shareDialoguePic = jsonObj.optString("shareDialoguePic");
            this.sharePic = jsonObj.optString("sharePic");
            this.minaShareUrl = jsonObj.optString("minaShareUrl");
            this.shareContent = jsonObj.optString("content");
            this.minaAppId = jsonObj.optString("minaAppId");
            this.shareAuthorId = jsonObj.optString("authorId");
            // optBoolean yields false for a missing key, so both comment flags default to false.
            this.hasComment = jsonObj.optBoolean("hasComment");
            this.showComment = jsonObj.optBoolean("showComment");
        }
    }

    public final String getShareTitle() {
        return this.shareTitle;
    }

    public final String getShareDialoguePic() {
        return this.shareDialoguePic;
    }

    public final String getSharePic() {
        return this.sharePic;
    }

    public final String getMinaShareUrl() {
        return this.minaShareUrl;
    }

    public final String getMinaAppId() {
        return this.minaAppId;
    }

    public final boolean isHasComment() {
        return this.hasComment;
    }

    public final boolean isShowComment() {
        return this.showComment;
    }

    public final void setShareExtra(String str) {
        // Stays null until set; parseJson never touches it.
        this.shareExtra = str;
    }

    public final String getShareExtra() {
        return this.shareExtra;
    }
}
