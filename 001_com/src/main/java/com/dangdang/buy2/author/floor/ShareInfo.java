/*
 * Holds the share settings read from one JSON object: title, pictures, content, share URL and app
 * id, comment flags, an optional icon with its jump target, and a display type. Every field except
 * note comes from parseJson. note is supplied by the caller through setNote.
 */
package com.dangdang.buy2.author.floor;

import com.dangdang.utils.ResponseParser;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONObject;

/**
 * ======================================================
 *
 * @Description : 分享信息
 * ======================================================
 */
public final class ShareInfo implements ResponseParser {

    public static ChangeQuickRedirect changeQuickRedirect;

    private String shareTitle;
    private String shareDialoguePic;
    private String sharePic;
    private String minaShareUrl;
    private String content;
    private String minaAppId;
    private String authorId;
    /**
     * Both comment flags read false when their key is missing, as optBoolean does.
     */
    private boolean hasComment;
    private boolean showComment;
    /**
     * Not read by parseJson; it stays null until setNote is called.
     */
    private String note;
    //是否显示分享icon
    private boolean showIcon;
    private String iconUrl;
    private String iconJumpUrl;
    private int showType;

    @Override
    public final void parser(Object object) {
        parseJson((JSONObject) object);
    }

    public final void parseJson(JSONObject jsonObject) {
        if (PatchProxy.proxy(new Object[]{jsonObject}, this, changeQuickRedirect, false, 7979, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        shareTitle = jsonObject.optString("shareTitle");
        shareDialoguePic = jsonObject.optString("shareDialoguePic");
        sharePic = jsonObject.optString("sharePic");
        minaShareUrl = jsonObject.optString("minaShareUrl");
        content = jsonObject.optString("content");
        minaAppId = jsonObject.optString("minaAppId");
        authorId = jsonObject.optString("authorId");
        hasComment = jsonObject.optBoolean("hasComment");
        showComment = jsonObject.optBoolean("showComment");
        // The has check keeps showIcon false whenever the key is absent; a present key is then
        // read with optBoolean.
        showIcon = jsonObject.has("showIcon") && jsonObject.optBoolean("showIcon");
        // A missing icon key gives an empty string, never null.
        iconUrl = jsonObject.has("iconUrl") ? jsonObject.optString("iconUrl") : "";
        iconJumpUrl = jsonObject.has("iconJumpUrl") ? jsonObject.optString("iconJumpUrl") : "";
        // Falls back to 1 when "showType" is absent or not numeric: {"showType": 2} gives 2 and {}
        // gives 1.
        showType = jsonObject.optInt("showType", 1);
    }

    public final String getShareTitle() {
        return shareTitle;
    }

    public final String getShareDialoguePic() {
        return shareDialoguePic;
    }

    public final String getSharePic() {
        return sharePic;
    }

    public final String getMinaShareUrl() {
        return minaShareUrl;
    }

    public final String getMinaAppId() {
        return minaAppId;
    }

    public final String getContent() {
        return content;
    }

    public final boolean isHasComment() {
        return hasComment;
    }

    public final boolean isShowComment() {
        return showComment;
    }

    /**
     * Lets the caller attach a note after parsing; parseJson never overwrites it.
     */
    public final void setNote(String note) {
        this.note = note;
    }

    public final String getNote() {
        return note;
    }

    public final boolean isShowIcon() {
        return showIcon;
    }

    public final String getIconUrl() {
        return iconUrl;
    }

    public final String getIconJumpUrl() {
        return iconJumpUrl;
    }

    public final int getShowType() {
        return showType;
    }
}
