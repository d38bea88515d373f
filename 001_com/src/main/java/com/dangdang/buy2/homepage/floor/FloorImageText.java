/*
 * Builds an image-text floor from a JSON object and exposes its fields, most of them read-only.
 * fromJson writes the inherited floor fields and its own fields in one pass and returns the same
 * instance, so calls can be chained. markPraised only switches praised on.
 */
package com.dangdang.buy2.homepage.floor;

import com.dangdang.core.utils.CommonUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import org.json.JSONObject;

public class FloorImageText extends FloorBase {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String releaseTime;
    private String praiseCount;
    private boolean praised;
    private String commentCount;
    private String commentJumpUrl, self;
    private String imageUrl, imageTextTitle, imageTextDes, imageTextJumpUrl;
    private boolean flagged = false;

    public final FloorImageText fromJson(JSONObject data) {
        // When a patch reports isSupported, it supplies the returned object in place of this
        // parse.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 12266,
                new Class[]{JSONObject.class}, FloorImageText.class);
        if (result.isSupported) {
            return (FloorImageText) result.result;
        }
        // When CommonUtils.isNullJson reports the object as empty, the fields keep their earlier
        // values and the instance is returned as is.
        if (!CommonUtils.isNullJson(data)) {
            // optString gives an empty string for a missing key, so absent values become "" rather
            // than null. Some JSON keys differ from the field names: praiseNum fills praiseCount,
            // and isSelf fills self.
            floorType = data.optString("floorType");
            floorTitle = data.optString("floorTitle");
            floorContentId = data.optString("floorContentId");
            releaseTime = data.optString("releaseTime");
            praiseCount = data.optString("praiseNum");
            commentCount = data.optString("commentNum");
            commentJumpUrl = data.optString("commentJumpUrl");
            self = data.optString("isSelf");
            imageUrl = data.optString("imageUrl");
            imageTextTitle = data.optString("imageTextTitle");
            imageTextDes = data.optString("imageTextDes");
            imageTextJumpUrl = data.optString("imageTextJumpUrl");
            // optBoolean yields false when isPraise is missing.
            praised = data.optBoolean("isPraise");
        }
        return this;
    }

    public final String getReleaseTime() {
        return releaseTime;
    }

    public final void setPraiseCount(String praiseCount) {
        this.praiseCount = praiseCount;
    }

    public final String getPraiseCount() {
        return praiseCount;
    }


    public final boolean isPraised() {
        return praised;
    }

    public final String getCommentCount() {
        return commentCount;
    }

    public final String getCommentJumpUrl() {
        return commentJumpUrl;
    }


    public final String getImageUrl() {
        return imageUrl;
    }

    public final String getImageTextTitle() {
        return imageTextTitle;
    }

    public final String getImageTextDes() {
        return imageTextDes;
    }

    public final String getImageTextJumpUrl() {
        return imageTextJumpUrl;
    }

    public final void markPraised() {
        this.praised = true;
    }
}
