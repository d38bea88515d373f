/*
 * Models the author's profile floor. The base class first sets the floor type and kind, then
 * parseJson copies authorName, authorHead, authorIdentity, authorId and authorIntroduce from the
 * same JSON object.
 */
package com.dangdang.buy2.author.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONObject;

public class AuthorBaseInfo extends FloorInfo {
    /**
     * Hot-patch hook for this class's parseJson, separate from the inherited FloorInfo hook.
     */
    public static ChangeQuickRedirect patchRedirect28;
    private String authorHead;
    private String authorId;
    private String authorIdentity;
    private String authorIntroduce;
    private String authorName;

    public AuthorBaseInfo() {
    }

    @Override // com.dangdang.buy2.author.model.FloorInfo, com.dangdang.utils.ResultParser
    public void parser(Object jsonObj) {
        // The argument must be a JSONObject; the cast throws otherwise.
        parseJson((JSONObject) jsonObj);
    }

    @Override // com.dangdang.buy2.author.model.FloorInfo
    public final void parseJson(JSONObject jsonObj) {
        if (!PatchProxy.proxy(new Object[]{jsonObj}, this, patchRedirect28, false, 6780, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            // Runs first so floorType and floorKind are set before the author fields; a supported
            // patch skips both.
            super.parseJson(jsonObj);
            // optString returns an empty string rather than throwing when a key is missing.
            this.authorName = jsonObj.optString("authorName");
            this.authorHead = jsonObj.optString("authorHead");
            this.authorIdentity = jsonObj.optString("authorIdentity");
            this.authorId = jsonObj.optString("authorId");
            this.authorIntroduce = jsonObj.optString("authorIntroduce");
        }
    }

    public final String getAuthorName() {
        return this.authorName;
    }

    public final String getAuthorHead() {
        return this.authorHead;
    }

    public final String getAuthorIdentity() {
        return this.authorIdentity;
    }

    public final String getAuthorIntroduce() {
        return this.authorIntroduce;
    }
}
